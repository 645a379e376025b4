/*
 * Builds ChatManagerContract objects for Dagger's object graph from a preference helper and an API
 * helper. get() hands off to provideInstance, which takes one value from each stored provider and
 * passes them to the constructor, preference helper first. create wraps the two providers in a
 * factory, and newChatManagerContract builds one directly from values already in hand.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatManagerContract_Factory implements Factory<ChatManagerContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ChatManagerContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ChatManagerContract get() {
    // Each call produces a new ChatManagerContract, because provideInstance runs the constructor
    // every time. Whether the two helpers it receives are shared between contracts depends on
    // their providers.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ChatManagerContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ChatManagerContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ChatManagerContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ChatManagerContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ChatManagerContract newChatManagerContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ChatManagerContract(preferenceHelper, apiHelper);
  }
}
