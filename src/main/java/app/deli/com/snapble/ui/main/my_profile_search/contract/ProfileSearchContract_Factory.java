/*
 * Builds a ProfileSearchContract from a PreferenceHelper provider and an AppApiHelper provider.
 * get() calls provideInstance, which fetches both values and builds a new contract on every call.
 * newProfileSearchContract takes values the caller already holds.
 */
package app.deli.com.snapble.ui.main.my_profile_search.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSearchContract_Factory implements Factory<ProfileSearchContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ProfileSearchContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ProfileSearchContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ProfileSearchContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is fetched first and the API helper second, matching the constructor's
    // parameter order.
    return new ProfileSearchContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ProfileSearchContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // The new factory holds only the two providers and calls neither of them when it is made.
    return new ProfileSearchContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ProfileSearchContract newProfileSearchContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    // Both arguments go to the constructor unchecked, so null values are passed through.
    return new ProfileSearchContract(preferenceHelper, apiHelper);
  }
}
