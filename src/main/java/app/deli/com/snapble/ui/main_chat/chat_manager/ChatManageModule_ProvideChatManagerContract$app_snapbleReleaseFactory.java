/*
 * Supplies the IChatManagerContract binding for the chat manager screen. get() takes a
 * ChatManagerContract from contractProvider, passes it to
 * ChatManageModule.provideChatManagerContract$app_snapbleRelease and returns the module's result
 * as the interface type. The static helpers repeat these steps for callers without a factory
 * instance.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager;

import app.deli.com.snapble.ui.main_chat.chat_manager.contract.ChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory implements Factory<IChatManagerContract> {
  private final ChatManageModule module;

  /**
   * This provider is read once per get(), so each request runs the module method again with the
   * contract the provider returns.
   */
  private final Provider<ChatManagerContract> contractProvider;

  public ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory(
      ChatManageModule module, Provider<ChatManagerContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IChatManagerContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IChatManagerContract provideInstance(
      ChatManageModule module, Provider<ChatManagerContract> contractProvider) {
    return proxyProvideChatManagerContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory create(
      ChatManageModule module, Provider<ChatManagerContract> contractProvider) {
    return new ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  /**
   * A null from the module method raises a NullPointerException with the message below instead of
   * being returned.
   */
  public static IChatManagerContract proxyProvideChatManagerContract$app_snapbleRelease(
      ChatManageModule instance, ChatManagerContract contract) {
    return Preconditions.checkNotNull(
        instance.provideChatManagerContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
