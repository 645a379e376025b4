/*
 * Sets the presenter field of a FrgOtherProfile. injectMembers asks presenterProvider for one
 * presenter per call and passes it to the static injectPresenter, which writes the field directly,
 * so the field must be reachable from this package. The fragment's presenter stays at its prior
 * value until injection runs.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view;

import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgOtherProfile_MembersInjector implements MembersInjector<FrgOtherProfile> {
  private final Provider<FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> presenterProvider;

  public FrgOtherProfile_MembersInjector(
      Provider<FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgOtherProfile> create(
      Provider<FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> presenterProvider) {
    return new FrgOtherProfile_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgOtherProfile instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrgOtherProfile instance,
      FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> presenter) {
    // Overwrites any earlier value, so injecting the same fragment twice replaces its presenter
    // with whatever the provider returns the second time.
    instance.presenter = presenter;
  }
}
