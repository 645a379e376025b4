/*
 * Builds a DetailGroupChatContract from a PreferenceHelper and an AppApiHelper, each pulled from
 * its provider on every get call. create wraps the two providers in a factory, while
 * newDetailGroupChatContract builds the contract from helpers that are already resolved.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailGroupChatContract_Factory implements Factory<DetailGroupChatContract> {
  /**
   * Kept as providers rather than values, so each construction asks them again; the providers
   * decide whether the helpers are shared.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public DetailGroupChatContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public DetailGroupChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static DetailGroupChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is fetched before the API helper, following Java's left-to-right
    // argument evaluation and the constructor's parameter order.
    return new DetailGroupChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static DetailGroupChatContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new DetailGroupChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Takes the helpers directly, so no provider is consulted and the caller decides their
   * lifetimes.
   */
  public static DetailGroupChatContract newDetailGroupChatContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new DetailGroupChatContract(preferenceHelper, apiHelper);
  }
}
