/*
 * Builds SingleChatContract objects from a PreferenceHelper and an AppApiHelper. get() draws one
 * of each from its providers and calls the constructor. newSingleChatContract does the same with
 * values the caller already holds.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleChatContract_Factory implements Factory<SingleChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SingleChatContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SingleChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SingleChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // The providers are queried in constructor-argument order, preference helper first. Every call
    // builds a new contract, so any singleton behaviour must come from the helpers' providers.
    return new SingleChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SingleChatContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new SingleChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Skips the providers and hands the given dependencies to the constructor unchecked.
   */
  public static SingleChatContract newSingleChatContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new SingleChatContract(preferenceHelper, apiHelper);
  }
}
