/*
 * Builds FrgShareContract from a PreferenceHelper and an AppApiHelper, passed to its constructor
 * in that order. create only stores the providers, get resolves both on every call, and
 * newFrgShareContract builds from ready values without any providers.
 */
package app.deli.com.snapble.ui.main.frg_share.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgShareContract_Factory implements Factory<FrgShareContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgShareContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgShareContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgShareContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Preferences are resolved before the API helper; if the first provider throws, the second is
    // never asked and no contract is built.
    return new FrgShareContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgShareContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FrgShareContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgShareContract newFrgShareContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgShareContract(preferenceHelper, apiHelper);
  }
}
