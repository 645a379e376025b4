/*
 * Supplies the IForwardAttachmentChatContract binding by passing a concrete
 * ForwardAttachmentChatContract from its provider through the module's provide method. get() calls
 * provideInstance, which fetches the contract and hands it, with the module, to the proxy method.
 * The proxy calls the module and rejects a null result. The module is kept for the factory's
 * lifetime, so every call goes through the same module object.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat;

import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.ForwardAttachmentChatContract;
import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForwardAttachmentChatModule_ProvideForwardAttachmentChatContract$app_snapbleReleaseFactory implements Factory<IForwardAttachmentChatContract> {
  private final ForwardAttachmentChatModule module;

  private final Provider<ForwardAttachmentChatContract> contractProvider;

  public ForwardAttachmentChatModule_ProvideForwardAttachmentChatContract$app_snapbleReleaseFactory(ForwardAttachmentChatModule module, Provider<ForwardAttachmentChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IForwardAttachmentChatContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IForwardAttachmentChatContract provideInstance(ForwardAttachmentChatModule module, Provider<ForwardAttachmentChatContract> contractProvider) {
    return proxyProvideForwardAttachmentChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ForwardAttachmentChatModule_ProvideForwardAttachmentChatContract$app_snapbleReleaseFactory create(ForwardAttachmentChatModule module, Provider<ForwardAttachmentChatContract> contractProvider) {
    return new ForwardAttachmentChatModule_ProvideForwardAttachmentChatContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IForwardAttachmentChatContract proxyProvideForwardAttachmentChatContract$app_snapbleRelease(ForwardAttachmentChatModule instance, ForwardAttachmentChatContract contract) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideForwardAttachmentChatContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
