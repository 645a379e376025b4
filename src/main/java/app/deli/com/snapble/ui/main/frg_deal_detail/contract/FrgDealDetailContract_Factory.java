/*
 * Builds FrgDealDetailContract objects for injection from two providers, one for PreferenceHelper
 * and one for AppApiHelper. get() forwards to provideInstance, which pulls a value from each
 * provider at call time and passes both to the constructor. create wraps the providers in a new
 * factory, and newFrgDealDetailContract takes values that are already resolved.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgDealDetailContract_Factory implements Factory<FrgDealDetailContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgDealDetailContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgDealDetailContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgDealDetailContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The providers are read in argument order, preferences first, and nothing is cached here, so
    // every get() constructs a new contract object.
    return new FrgDealDetailContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgDealDetailContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FrgDealDetailContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgDealDetailContract newFrgDealDetailContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgDealDetailContract(preferenceHelper, apiHelper);
  }
}
