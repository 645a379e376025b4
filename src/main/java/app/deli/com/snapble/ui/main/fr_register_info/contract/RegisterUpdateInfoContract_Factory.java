/*
 * Builds RegisterUpdateInfoContract objects from a PreferenceHelper and an AppApiHelper. The
 * factory instance holds one provider for each of the two helpers. On each get, it asks both
 * providers for a value and passes the results to the constructor. The static methods offer the
 * same construction, either from providers or from values already in hand.
 */
package app.deli.com.snapble.ui.main.fr_register_info.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUpdateInfoContract_Factory implements Factory<RegisterUpdateInfoContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public RegisterUpdateInfoContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RegisterUpdateInfoContract get() {
    // Every call constructs a new contract. Whether the two helpers are shared between contracts
    // is up to the providers.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static RegisterUpdateInfoContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Java evaluates arguments left to right, so the preference provider is queried before the API
    // provider, in constructor argument order.
    return new RegisterUpdateInfoContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static RegisterUpdateInfoContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new RegisterUpdateInfoContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Skips the providers entirely when the caller already holds both helpers.
   */
  public static RegisterUpdateInfoContract newRegisterUpdateInfoContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new RegisterUpdateInfoContract(preferenceHelper, apiHelper);
  }
}
