/*
 * Builds ShareChallengeContract from a PreferenceHelper and an AppApiHelper. get() fetches one of
 * each from the stored providers and calls the constructor. create wraps the providers, and
 * newShareChallengeContract builds from values the caller already holds.
 */
package app.deli.com.snapble.ui.main.share_challenge.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareChallengeContract_Factory implements Factory<ShareChallengeContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ShareChallengeContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ShareChallengeContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareChallengeContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Each call fetches both dependencies from their providers, preferences first and then the API
    // helper, matching the constructor's parameter order.
    return new ShareChallengeContract(
        preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ShareChallengeContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ShareChallengeContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareChallengeContract newShareChallengeContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    // Skips the providers entirely, so it does no lookups and passes its arguments, nulls
    // included, straight into the constructor.
    return new ShareChallengeContract(preferenceHelper, apiHelper);
  }
}
