/*
 * Builds FullActionContract objects for Dagger. get() pulls a PreferenceHelper and an AppApiHelper
 * from the two stored providers and passes them to the constructor, so every call yields a new
 * contract.
 */
package app.deli.com.snapble.ui.full_action.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullActionContract_Factory implements Factory<FullActionContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FullActionContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Delegates to the static provideInstance, so the instance path and the static path share one
   * construction route.
   */
  @Override
  public FullActionContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Both providers are queried on each call, so the contract gets whatever objects the providers
   * hand out at that moment.
   */
  public static FullActionContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FullActionContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FullActionContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FullActionContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Takes ready dependencies and bypasses the providers entirely.
   */
  public static FullActionContract newFullActionContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FullActionContract(preferenceHelper, apiHelper);
  }
}
