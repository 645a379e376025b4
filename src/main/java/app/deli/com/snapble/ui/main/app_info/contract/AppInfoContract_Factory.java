/*
 * Builds an AppInfoContract by taking a PreferenceHelper and an AppApiHelper from two providers
 * and passing them to its constructor. get hands off to the static provideInstance, which asks
 * both providers for their objects on each call. create wraps the providers in a new factory.
 * newAppInfoContract skips the providers when the caller already holds both objects.
 */
package app.deli.com.snapble.ui.main.app_info.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoContract_Factory implements Factory<AppInfoContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public AppInfoContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AppInfoContract get() {
    // Each call constructs a new AppInfoContract. Whether the helpers inside it are shared depends
    // on how their providers are bound, not on this factory.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static AppInfoContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new AppInfoContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static AppInfoContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new AppInfoContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static AppInfoContract newAppInfoContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new AppInfoContract(preferenceHelper, apiHelper);
  }
}
