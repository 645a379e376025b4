/*
 * Builds LovedListContract objects from a PreferenceHelper and an AppApiHelper. get() reads both
 * providers, preferences first, and constructs a fresh contract on each call, since
 * provideInstance always uses new. newLovedListContract does the same construction from helpers
 * the caller already has.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LovedListContract_Factory implements Factory<LovedListContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public LovedListContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public LovedListContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Each call reads both providers and returns a new contract; any sharing comes only from what
   * the providers return.
   */
  public static LovedListContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new LovedListContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static LovedListContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new LovedListContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both helpers.
   */
  public static LovedListContract newLovedListContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new LovedListContract(preferenceHelper, apiHelper);
  }
}
