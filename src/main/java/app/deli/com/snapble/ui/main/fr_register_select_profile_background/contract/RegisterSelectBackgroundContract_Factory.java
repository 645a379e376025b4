/*
 * Supplies RegisterSelectBackgroundContract objects to Dagger from two providers, one for
 * PreferenceHelper and one for AppApiHelper. Each get call resolves both providers and passes the
 * results to the contract constructor, so this factory caches nothing and builds a new contract on
 * every call.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSelectBackgroundContract_Factory implements Factory<RegisterSelectBackgroundContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public RegisterSelectBackgroundContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RegisterSelectBackgroundContract get() {
    // Delegates to the static provideInstance, so get and direct static callers share one
    // construction path.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static RegisterSelectBackgroundContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Providers are resolved in constructor order, preferences first, then the API helper.
    return new RegisterSelectBackgroundContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static RegisterSelectBackgroundContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new RegisterSelectBackgroundContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Skips the providers and takes already resolved dependencies.
   */
  public static RegisterSelectBackgroundContract newRegisterSelectBackgroundContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new RegisterSelectBackgroundContract(preferenceHelper, apiHelper);
  }
}
