/*
 * Builds EcomMyOrderContract objects for Dagger from a PreferenceHelper and an AppApiHelper that
 * arrive as providers. get() delegates to the static provideInstance, which reads both providers
 * at call time and passes their values to the constructor, so each get() yields a new contract.
 * create() wraps the two providers in a factory. newEcomMyOrderContract builds a contract from
 * values the caller already holds and never touches a provider.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcomMyOrderContract_Factory implements Factory<EcomMyOrderContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public EcomMyOrderContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public EcomMyOrderContract get() {
    // The providers are read here rather than in the constructor, so neither dependency is
    // requested until a contract is actually needed.
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static EcomMyOrderContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new EcomMyOrderContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static EcomMyOrderContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new EcomMyOrderContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  public static EcomMyOrderContract newEcomMyOrderContract(PreferenceHelper preferenceHelper,
      AppApiHelper appApiHelper) {
    return new EcomMyOrderContract(preferenceHelper, appApiHelper);
  }
}
