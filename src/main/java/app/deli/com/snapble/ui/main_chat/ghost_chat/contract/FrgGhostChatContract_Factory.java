/*
 * Creates FrgGhostChatContract objects from a PreferenceHelper and an AppApiHelper, passed to the
 * constructor in that order. get takes both helpers from their providers on each call. create
 * wraps the providers for the container, and newFrgGhostChatContract builds a contract from
 * helpers that are already resolved.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgGhostChatContract_Factory implements Factory<FrgGhostChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgGhostChatContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgGhostChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgGhostChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // A new contract is built on every call; whether the helpers are shared depends on how their
    // providers are scoped.
    return new FrgGhostChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgGhostChatContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new FrgGhostChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgGhostChatContract newFrgGhostChatContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new FrgGhostChatContract(preferenceHelper, apiHelper);
  }
}
