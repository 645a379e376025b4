/*
 * Builds a LoadingContract from a PreferenceHelper and an AppApiHelper. get resolves both
 * providers in that order and calls the constructor, while newLoadingContract does the same with
 * values already in hand.
 */
package app.deli.com.snapble.ui.main.loading.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingContract_Factory implements Factory<LoadingContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public LoadingContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public LoadingContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static LoadingContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Each call asks both providers and constructs a new LoadingContract; this factory keeps no
    // instance between calls, so any reuse must come from a scope applied around it.
    return new LoadingContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static LoadingContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new LoadingContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Takes already resolved dependencies, for callers that hold them directly instead of as
   * providers.
   */
  public static LoadingContract newLoadingContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new LoadingContract(preferenceHelper, apiHelper);
  }
}
