/*
 * Builds EcomOrderContract objects for Dagger from a PreferenceHelper and an AppApiHelper given as
 * providers. get() delegates to provideInstance, which resolves both providers when called and
 * passes them to the constructor, giving a new contract each time. create() packages the providers
 * into a factory. newEcomOrderContract skips the providers and constructs the contract directly
 * from values the caller already holds.
 */
package app.deli.com.snapble.ui.main.ecom_order.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcomOrderContract_Factory implements Factory<EcomOrderContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public EcomOrderContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public EcomOrderContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static EcomOrderContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    // PreferenceHelper is resolved before AppApiHelper, following the constructor's parameter
    // order.
    return new EcomOrderContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static EcomOrderContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new EcomOrderContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  public static EcomOrderContract newEcomOrderContract(PreferenceHelper preferenceHelper,
      AppApiHelper appApiHelper) {
    return new EcomOrderContract(preferenceHelper, appApiHelper);
  }
}
