/*
 * Supplies GoldenBallContact instances built from a PreferenceHelper and an AppApiHelper. get()
 * forwards to provideInstance, which resolves one value from each provider, preference helper
 * first, and passes them to the constructor. create() wraps the two providers in a new factory.
 * newGoldenBallContact builds a contact directly from values the caller already holds.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.contact;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldenBallContact_Factory implements Factory<GoldenBallContact> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public GoldenBallContact_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public GoldenBallContact get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static GoldenBallContact provideInstance(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Each call resolves both providers again, so whether contacts share the same helpers depends
    // on how those providers are scoped.
    return new GoldenBallContact(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static GoldenBallContact_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new GoldenBallContact_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static GoldenBallContact newGoldenBallContact(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new GoldenBallContact(preferenceHelper, apiHelper);
  }
}
