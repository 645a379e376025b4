/*
 * Builds FrgSearchChatContract from a PreferenceHelper and an AppApiHelper. get() passes both
 * stored providers to provideInstance, which resolves each one and calls the constructor. create()
 * only stores the providers, and newFrgSearchChatContract builds from values the caller already
 * holds.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgSearchChatContract_Factory implements Factory<FrgSearchChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgSearchChatContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgSearchChatContract get() {
    // A fresh contract is built on every call; nothing is cached in this factory.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgSearchChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is resolved before the API helper, and both are passed in that order
    // to match the constructor parameters.
    return new FrgSearchChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgSearchChatContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FrgSearchChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgSearchChatContract newFrgSearchChatContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgSearchChatContract(preferenceHelper, apiHelper);
  }
}
