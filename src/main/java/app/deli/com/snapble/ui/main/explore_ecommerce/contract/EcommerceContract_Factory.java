/*
 * Builds EcommerceContract objects from a PreferenceHelper and an AppApiHelper. get() and the
 * static provideInstance fetch both dependencies from their providers and call the constructor.
 * newEcommerceContract does the same with values already in hand, and create wraps the two
 * providers in a new factory.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcommerceContract_Factory implements Factory<EcommerceContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public EcommerceContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public EcommerceContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static EcommerceContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    // The preference helper is fetched before the API helper, and both go to the constructor in
    // that order. Every call builds a new EcommerceContract.
    return new EcommerceContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static EcommerceContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new EcommerceContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  public static EcommerceContract newEcommerceContract(PreferenceHelper preferenceHelper,
      AppApiHelper appApiHelper) {
    return new EcommerceContract(preferenceHelper, appApiHelper);
  }
}
