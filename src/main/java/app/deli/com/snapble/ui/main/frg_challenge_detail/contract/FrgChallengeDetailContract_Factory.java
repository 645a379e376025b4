/*
 * Builds a FrgChallengeDetailContract for Dagger by taking a PreferenceHelper and an AppApiHelper
 * from their providers and passing them to the constructor. The instance method get and the static
 * provideInstance share one path. create wraps the two providers, and
 * newFrgChallengeDetailContract takes ready values in place of providers.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgChallengeDetailContract_Factory implements Factory<FrgChallengeDetailContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgChallengeDetailContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgChallengeDetailContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgChallengeDetailContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Both providers are read again on each call, so whether the helpers are shared depends on how
    // those providers are scoped. Java evaluates arguments left to right, so preferences are
    // fetched before the API helper.
    return new FrgChallengeDetailContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgChallengeDetailContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FrgChallengeDetailContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgChallengeDetailContract newFrgChallengeDetailContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgChallengeDetailContract(preferenceHelper, apiHelper);
  }
}
