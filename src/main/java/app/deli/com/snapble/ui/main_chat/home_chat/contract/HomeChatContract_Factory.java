/*
 * Creates HomeChatContract objects from a PreferenceHelper and an AppApiHelper. A factory instance
 * stores the two providers, and get passes them to provideInstance. That method fetches one value
 * from each provider and calls the constructor with the preference helper first. create only wraps
 * providers, while newHomeChatContract builds directly from values the caller already holds.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeChatContract_Factory implements Factory<HomeChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public HomeChatContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public HomeChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static HomeChatContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Each call constructs a new contract; whether the helpers are shared across contracts depends
    // only on what their providers return.
    return new HomeChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static HomeChatContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new HomeChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static HomeChatContract newHomeChatContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new HomeChatContract(preferenceHelper, apiHelper);
  }
}
