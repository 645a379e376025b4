/*
 * Fills the presenter field of a ChoosePeopleFragment. injectMembers takes one presenter from the
 * stored provider and passes it to injectPresenter, which assigns it to the field directly.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.view;

import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePeopleFragment_MembersInjector implements MembersInjector<ChoosePeopleFragment> {
  private final Provider<ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>> presenterProvider;

  public ChoosePeopleFragment_MembersInjector(
      Provider<ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoosePeopleFragment> create(
      Provider<ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>> presenterProvider) {
    return new ChoosePeopleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChoosePeopleFragment instance) {
    // One presenter is fetched per injected fragment, and any presenter already in the field is
    // overwritten.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChoosePeopleFragment instance,
      ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract> presenter) {
    // A direct field write, so the presenter field must stay visible to this package; making it
    // private would break this line.
    instance.presenter = presenter;
  }
}
