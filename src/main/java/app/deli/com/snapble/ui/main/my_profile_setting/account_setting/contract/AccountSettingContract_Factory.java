/*
 * Builds AccountSettingContract objects from a PreferenceHelper and an AppApiHelper for Dagger.
 * get() delegates to provideInstance, which resolves both providers in order, preferences first,
 * and passes them to the constructor, so each call yields a new contract.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingContract_Factory implements Factory<AccountSettingContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public AccountSettingContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AccountSettingContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static AccountSettingContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Nothing is cached, so two get() calls give two distinct contracts, although the helpers
    // inside may be shared if their providers are scoped.
    return new AccountSettingContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static AccountSettingContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new AccountSettingContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Builds a contract directly from ready helpers, without going through the providers.
   */
  public static AccountSettingContract newAccountSettingContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new AccountSettingContract(preferenceHelper, apiHelper);
  }
}
