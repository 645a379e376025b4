/*
 * Builds FrgMyProfileContract objects for Dagger from a PreferenceHelper and an AppApiHelper. get
 * and provideInstance fetch one value from each provider per call and pass them to the
 * constructor, preferences first, while newFrgMyProfileContract does the same with values already
 * in hand.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgMyProfileContract_Factory implements Factory<FrgMyProfileContract> {
  /**
   * Both dependencies are kept as providers, so each get call asks them anew and any sharing comes
   * from their own bindings.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgMyProfileContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgMyProfileContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgMyProfileContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FrgMyProfileContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgMyProfileContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FrgMyProfileContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * This path bypasses the providers entirely, so callers must supply both helpers themselves.
   */
  public static FrgMyProfileContract newFrgMyProfileContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgMyProfileContract(preferenceHelper, apiHelper);
  }
}
