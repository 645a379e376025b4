/*
 * Creates ProfileSettingContract objects for the dependency graph from a PreferenceHelper and an
 * AppApiHelper. get delegates to provideInstance, which reads both providers on each call and
 * constructs a new contract. In the setting package, the contract module factory receives these
 * objects through its contract provider.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingContract_Factory implements Factory<ProfileSettingContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ProfileSettingContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ProfileSettingContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Providers are read in constructor order, the preference helper before the API helper.
   */
  public static ProfileSettingContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new ProfileSettingContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ProfileSettingContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ProfileSettingContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Builds the contract directly from the supplied values, so no provider is consulted.
   */
  public static ProfileSettingContract newProfileSettingContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ProfileSettingContract(preferenceHelper, apiHelper);
  }
}
