/*
 * Builds a ShareOutsideContract from a PreferenceHelper and an AppApiHelper. Calling get pulls one
 * of each from its providers and calls the constructor, so every get returns a new contract
 * object; newShareOutsideContract does the same with values the caller already holds.
 */
package app.deli.com.snapble.ui.main.share_outside.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareOutsideContract_Factory implements Factory<ShareOutsideContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ShareOutsideContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ShareOutsideContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareOutsideContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Providers are read in constructor-argument order: preferences first, then the API helper.
    return new ShareOutsideContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ShareOutsideContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ShareOutsideContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Bypasses the providers entirely and does no null checks, so nulls pass straight to the
   * constructor.
   */
  public static ShareOutsideContract newShareOutsideContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ShareOutsideContract(preferenceHelper, apiHelper);
  }
}
