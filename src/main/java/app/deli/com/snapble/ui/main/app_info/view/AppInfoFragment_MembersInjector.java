/*
 * Fills the presenter field of an AppInfoFragment that was created elsewhere, using a presenter
 * typed with the view and contract interfaces. injectMembers takes one presenter from the provider
 * per call and passes it to injectPresenter.
 */
package app.deli.com.snapble.ui.main.app_info.view;

import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract;
import app.deli.com.snapble.ui.main.app_info.presenter.AppInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInfoFragment_MembersInjector
    implements MembersInjector<AppInfoFragment> {
  private final Provider<AppInfoPresenter<IAppInfoView, IAppInfoContract>> presenterProvider;

  public AppInfoFragment_MembersInjector(
      Provider<AppInfoPresenter<IAppInfoView, IAppInfoContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppInfoFragment> create(
      Provider<AppInfoPresenter<IAppInfoView, IAppInfoContract>> presenterProvider) {
    return new AppInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AppInfoFragment instance,
      AppInfoPresenter<IAppInfoView, IAppInfoContract> presenter) {
    // The field is written directly from this class in the same package, so the fragment's field
    // must not be private.
    instance.presenter = presenter;
  }
}
