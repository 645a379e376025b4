/*
 * Fills the presenter field of a PersonalHomeFragment. injectMembers takes one presenter from the
 * provider and hands it to the static injectPresenter, which writes it straight into the field.
 * That field therefore has to be reachable from this package.
 */
package app.deli.com.snapble.ui.main.personal_home.view;

import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomeFragment_MembersInjector
    implements MembersInjector<PersonalHomeFragment> {
  private final Provider<PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>>
      presenterProvider;

  public PersonalHomeFragment_MembersInjector(
      Provider<PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalHomeFragment> create(
      Provider<PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>>
          presenterProvider) {
    return new PersonalHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalHomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PersonalHomeFragment instance,
      PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract> presenter) {
    // Replaces any presenter already set, so calling injectMembers twice leaves the fragment
    // holding the second presenter.
    instance.presenter = presenter;
  }
}
