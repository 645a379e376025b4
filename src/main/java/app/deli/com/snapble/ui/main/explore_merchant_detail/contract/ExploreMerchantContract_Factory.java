/*
 * Builds ExploreMerchantContract objects for injection from providers of a preference helper and
 * an API helper. get hands the stored providers to provideInstance, which reads each one once and
 * constructs a new contract, so no instance is kept between calls.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreMerchantContract_Factory implements Factory<ExploreMerchantContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ExploreMerchantContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ExploreMerchantContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ExploreMerchantContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Arguments are evaluated left to right, so the preference helper is resolved before the API
    // helper.
    return new ExploreMerchantContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  /**
   * Wraps the providers without resolving them; values are first requested on get.
   */
  public static ExploreMerchantContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ExploreMerchantContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Constructs from ready-made dependencies, bypassing the providers.
   */
  public static ExploreMerchantContract newExploreMerchantContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ExploreMerchantContract(preferenceHelper, apiHelper);
  }
}
