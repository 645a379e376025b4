/*
 * Builds SearchUserContract objects from a PreferenceHelper and an AppApiHelper held behind two
 * Providers. get() hands off to provideInstance, which fetches both values and calls the
 * constructor with the preference helper first. create wraps the two providers in a new factory,
 * and newSearchUserContract builds a contract directly from ready values.
 */
package app.deli.com.snapble.ui.main.search_user.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserContract_Factory implements Factory<SearchUserContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SearchUserContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SearchUserContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SearchUserContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Each call fetches from both providers once, so a provider that returns new objects gives
    // every contract its own helpers.
    return new SearchUserContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SearchUserContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new SearchUserContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static SearchUserContract newSearchUserContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    // The argument order must match the constructor: the preference helper comes first, then the
    // API helper.
    return new SearchUserContract(preferenceHelper, apiHelper);
  }
}
