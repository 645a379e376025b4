/*
 * Fills the presenter field of a FrgMyProfile. injectMembers takes one presenter from the stored
 * Provider and passes it to the static injectPresenter, which assigns the field directly, so that
 * field cannot be private.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view;

import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract;
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgMyProfile_MembersInjector implements MembersInjector<FrgMyProfile> {
  private final Provider<IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> presenterProvider;

  public FrgMyProfile_MembersInjector(
      Provider<IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgMyProfile> create(
      Provider<IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> presenterProvider) {
    return new FrgMyProfile_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgMyProfile instance) {
    // A fresh get() runs on every call, so injecting the same fragment twice overwrites the
    // earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrgMyProfile instance,
      IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract> presenter) {
    instance.presenter = presenter;
  }
}
