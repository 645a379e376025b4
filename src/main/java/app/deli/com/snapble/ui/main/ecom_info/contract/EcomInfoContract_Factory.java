/*
 * Builds EcomInfoContract objects from a PreferenceHelper and an AppApiHelper. get() pulls one of
 * each from its providers and calls the constructor through provideInstance, and create wraps the
 * two providers. newEcomInfoContract builds the object from instances that already exist, without
 * any provider.
 */
package app.deli.com.snapble.ui.main.ecom_info.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcomInfoContract_Factory implements Factory<EcomInfoContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public EcomInfoContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public EcomInfoContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static EcomInfoContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    // Calls new every time, so this factory never reuses a contract. The arguments are passed in
    // the constructor's order: preferences first, then the API helper.
    return new EcomInfoContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static EcomInfoContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new EcomInfoContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  /**
   * Same construction as provideInstance, but with instances supplied by the caller.
   */
  public static EcomInfoContract newEcomInfoContract(PreferenceHelper preferenceHelper,
      AppApiHelper appApiHelper) {
    return new EcomInfoContract(preferenceHelper, appApiHelper);
  }
}
