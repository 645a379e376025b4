/*
 * Creates FrgFindFriendsContract from a PreferenceHelper and an AppApiHelper. get() delegates to
 * provideInstance, which reads both providers on each call and constructs a new contract. create()
 * builds the factory from providers, and newFrgFindFriendsContract builds a contract from helpers
 * already in hand.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgFindFriendsContract_Factory implements Factory<FrgFindFriendsContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgFindFriendsContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgFindFriendsContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgFindFriendsContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // A new contract is built on every call; whether the two helpers are shared between contracts
    // is decided by their providers.
    return new FrgFindFriendsContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgFindFriendsContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FrgFindFriendsContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgFindFriendsContract newFrgFindFriendsContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgFindFriendsContract(preferenceHelper, apiHelper);
  }
}
