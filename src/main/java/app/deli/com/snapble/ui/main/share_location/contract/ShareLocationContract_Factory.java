/*
 * Builds ShareLocationContract from a PreferenceHelper and an AppApiHelper. get() delegates to
 * provideInstance, which resolves both providers on every call and passes them to the constructor,
 * preferences first and the API helper second. create stores providers for later use, and
 * newShareLocationContract takes values that are already resolved.
 */
package app.deli.com.snapble.ui.main.share_location.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareLocationContract_Factory implements Factory<ShareLocationContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ShareLocationContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ShareLocationContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareLocationContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // A new contract per call; whether the two helpers are shared depends on the scope of their
    // own providers.
    return new ShareLocationContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ShareLocationContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new ShareLocationContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareLocationContract newShareLocationContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ShareLocationContract(preferenceHelper, apiHelper);
  }
}
