/*
 * Builds FrgTabsContract objects from a PreferenceHelper provider and an AppApiHelper provider.
 * get delegates to the static provideInstance, which reads both providers once per contract.
 * create wraps the providers, and newFrgTabsContract builds from ready values.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgTabsContract_Factory implements Factory<FrgTabsContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgTabsContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgTabsContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgTabsContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is fetched first and the API helper second, matching the constructor's
    // parameter order.
    return new FrgTabsContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgTabsContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Stores the providers without calling them, so neither helper is resolved until get runs.
    return new FrgTabsContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgTabsContract newFrgTabsContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    // Does not use the providers and takes both helpers as already-built arguments.
    return new FrgTabsContract(preferenceHelper, apiHelper);
  }
}
