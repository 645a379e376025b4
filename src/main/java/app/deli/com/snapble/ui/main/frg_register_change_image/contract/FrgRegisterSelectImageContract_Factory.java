/*
 * Builds FrgRegisterSelectImageContract objects from a PreferenceHelper and an AppApiHelper
 * supplied by two providers. get delegates to provideInstance, which resolves both providers on
 * each call, preference helper first, and constructs a new contract. create wraps a pair of
 * providers in a new factory, and newFrgRegisterSelectImageContract builds a contract from values
 * already resolved.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgRegisterSelectImageContract_Factory implements Factory<FrgRegisterSelectImageContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgRegisterSelectImageContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgRegisterSelectImageContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgRegisterSelectImageContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Nothing is cached, so two get calls give two contracts, although the helpers inside them may
    // be shared if their providers return the same object.
    return new FrgRegisterSelectImageContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgRegisterSelectImageContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FrgRegisterSelectImageContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgRegisterSelectImageContract newFrgRegisterSelectImageContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    // Takes ready values and performs no null check on them.
    return new FrgRegisterSelectImageContract(preferenceHelper, apiHelper);
  }
}
