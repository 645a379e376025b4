/*
 * Builds FrgOtherProfileContract from a PreferenceHelper and an AppApiHelper. get() resolves both
 * providers and passes them to the constructor in that order. create keeps the providers for later
 * calls, while newFrgOtherProfileContract builds directly from values the caller already holds.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgOtherProfileContract_Factory implements Factory<FrgOtherProfileContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgOtherProfileContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgOtherProfileContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgOtherProfileContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Both providers are resolved on every call. The preference helper goes first, matching the
    // constructor's parameter order, so swapping the two would not compile.
    return new FrgOtherProfileContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgOtherProfileContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FrgOtherProfileContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgOtherProfileContract newFrgOtherProfileContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgOtherProfileContract(preferenceHelper, apiHelper);
  }
}
