/*
 * Puts an EditInfoPresenter into an existing EditInfoFragment by writing the fragment's presenter
 * field. injectMembers fetches one presenter from the provider and hands it to injectPresenter,
 * which does the assignment. create wraps the provider.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.view;

import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract;
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.EditInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInfoFragment_MembersInjector implements MembersInjector<EditInfoFragment> {
  private final Provider<EditInfoPresenter<IEditInfoView, IEditInfoContract>> presenterProvider;

  public EditInfoFragment_MembersInjector(
      Provider<EditInfoPresenter<IEditInfoView, IEditInfoContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditInfoFragment> create(
      Provider<EditInfoPresenter<IEditInfoView, IEditInfoContract>> presenterProvider) {
    return new EditInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EditInfoFragment instance, EditInfoPresenter<IEditInfoView, IEditInfoContract> presenter) {
    // This is a direct field write, so presenter must be visible from this package and not final.
    // A null presenter is stored as is.
    instance.presenter = presenter;
  }
}
