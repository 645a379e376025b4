/*
 * Builds ShareChatContract objects for Dagger. Each get() pulls a PreferenceHelper and an
 * AppApiHelper from the stored providers and passes them to the constructor in that order. The
 * static create and provideInstance helpers let wiring code work from providers without keeping a
 * factory instance.
 */
package app.deli.com.snapble.ui.main.share_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareChatContract_Factory implements Factory<ShareChatContract> {
  /**
   * Asked again on every get(), so whether instances share one helper depends on how this provider
   * is scoped.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ShareChatContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ShareChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Both providers are consulted on each call and a new contract is built every time; nothing is
    // cached here.
    return new ShareChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ShareChatContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ShareChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * For callers that already hold both dependencies; no provider is consulted.
   */
  public static ShareChatContract newShareChatContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ShareChatContract(preferenceHelper, apiHelper);
  }
}
