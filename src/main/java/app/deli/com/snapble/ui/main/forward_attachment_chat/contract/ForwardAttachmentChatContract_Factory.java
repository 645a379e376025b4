/*
 * Builds ForwardAttachmentChatContract objects from a PreferenceHelper and an AppApiHelper
 * supplied by providers. get() delegates to provideInstance, which fetches one of each and calls
 * the constructor. create() wraps the two providers, and newForwardAttachmentChatContract builds a
 * contract from ready values. Each get() constructs a new contract, and whether the helpers are
 * shared depends on their providers.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardAttachmentChatContract_Factory implements Factory<ForwardAttachmentChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ForwardAttachmentChatContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ForwardAttachmentChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ForwardAttachmentChatContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is fetched before the API helper, matching the constructor's parameter
    // order. The providers have different types, so passing them to create() in swapped order
    // would not compile.
    return new ForwardAttachmentChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ForwardAttachmentChatContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new ForwardAttachmentChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ForwardAttachmentChatContract newForwardAttachmentChatContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ForwardAttachmentChatContract(preferenceHelper, apiHelper);
  }
}
