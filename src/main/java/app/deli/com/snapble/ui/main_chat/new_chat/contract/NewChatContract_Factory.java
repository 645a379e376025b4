/*
 * Builds NewChatContract objects from a PreferenceHelper and an AppApiHelper, and makes a new one
 * on every get. get asks both Providers in turn, preference helper first, and passes the results
 * to the constructor. newNewChatContract does the same with arguments that are already resolved.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewChatContract_Factory implements Factory<NewChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public NewChatContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public NewChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static NewChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // No caching here: each call creates a fresh NewChatContract, so any sharing must come from
    // scoping around this factory.
    return new NewChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static NewChatContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new NewChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static NewChatContract newNewChatContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new NewChatContract(preferenceHelper, apiHelper);
  }
}
