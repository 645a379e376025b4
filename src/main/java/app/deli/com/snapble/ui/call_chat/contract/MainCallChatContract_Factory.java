/*
 * Builds MainCallChatContract from a preference helper and an API helper, each taken from its own
 * provider. get() routes through the static provideInstance, which fetches both dependencies and
 * calls the constructor. newMainCallChatContract does the same for callers that already hold the
 * two objects.
 */
package app.deli.com.snapble.ui.call_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainCallChatContract_Factory implements Factory<MainCallChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public MainCallChatContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MainCallChatContract get() {  
    // A new MainCallChatContract is built on every call, because this factory keeps no instance.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static MainCallChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The argument order matches the constructor: preference helper first, API helper second.
    return new MainCallChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static MainCallChatContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {  
    return new MainCallChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /** Proxies {@link MainCallChatContract#MainCallChatContract} */
  public static MainCallChatContract newMainCallChatContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {  
    // Skips the providers entirely and passes the given arguments straight to the constructor.
    return new MainCallChatContract(preferenceHelper, apiHelper);
  }
}
