/*
 * Injects a ProfileSearchPresenter into the presenter field of a ProfileSearchFragment for Dagger.
 * injectMembers asks the stored provider for a presenter on every call and hands it to the static
 * injectPresenter, which does the plain field assignment.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view;

import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract;
import app.deli.com.snapble.ui.main.my_profile_search.presenter.ProfileSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSearchFragment_MembersInjector implements MembersInjector<ProfileSearchFragment> {
  private final Provider<ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> presenterProvider;

  public ProfileSearchFragment_MembersInjector(
      Provider<ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileSearchFragment> create(
      Provider<ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> presenterProvider) {
    return new ProfileSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileSearchFragment instance) {
    // Each call does a fresh get(), so whether fragments share a presenter is decided by the
    // provider, not here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileSearchFragment instance,
      ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract> presenter) {
    // This is a direct field write, so presenter must be visible from this package, and any value
    // already set is overwritten.
    instance.presenter = presenter;
  }
}
