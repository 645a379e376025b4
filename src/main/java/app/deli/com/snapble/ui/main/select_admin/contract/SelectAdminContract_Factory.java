/*
 * Builds SelectAdminContract instances from a PreferenceHelper and an AppApiHelper. get and
 * provideInstance fetch both dependencies from their providers and call the constructor, while
 * newSelectAdminContract does the same with instances already in hand. Nothing is cached, so each
 * get produces a new contract.
 */
package app.deli.com.snapble.ui.main.select_admin.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAdminContract_Factory implements Factory<SelectAdminContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SelectAdminContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SelectAdminContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SelectAdminContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is fetched before the API helper, matching the constructor's argument
    // order.
    return new SelectAdminContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SelectAdminContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new SelectAdminContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static SelectAdminContract newSelectAdminContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    // Direct path for callers that already hold both helpers, skipping the providers.
    return new SelectAdminContract(preferenceHelper, apiHelper);
  }
}
