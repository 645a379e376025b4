/*
 * Builds ExploreEventContract objects for dependency injection from a preference helper and an API
 * helper that come from providers. get delegates to provideInstance, which asks each provider for
 * a value at call time. The factory keeps no instance, so every get returns a newly constructed
 * contract.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreEventContract_Factory implements Factory<ExploreEventContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ExploreEventContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ExploreEventContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Resolves the preference helper first and the API helper second, in argument order, and passes
   * them to the constructor in that same order.
   */
  public static ExploreEventContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ExploreEventContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ExploreEventContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ExploreEventContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both dependencies.
   */
  public static ExploreEventContract newExploreEventContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new ExploreEventContract(preferenceHelper, apiHelper);
  }
}
