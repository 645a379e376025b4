/*
 * Supplies the IForwardAttachmentChatPresenter binding, typed for IForwardAttachmentChatView and
 * IForwardAttachmentChatContract, by routing a concrete ForwardAttachmentChatPresenter through the
 * module's provide method. get() calls provideInstance, which asks the presenter provider for one
 * instance and passes it, with the stored module, to the proxy method. The proxy returns whatever
 * the module returns, after a null check. This factory caches nothing, so whether repeated calls
 * share a presenter depends on the presenter provider.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat;

import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract;
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.ForwardAttachmentChatPresenter;
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.IForwardAttachmentChatPresenter;
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.IForwardAttachmentChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForwardAttachmentChatModule_ProvideForwardAttachmentChatPresenter$app_snapbleReleaseFactory implements Factory<IForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract>> {
  private final ForwardAttachmentChatModule module;

  /**
   * Holds the concrete presenter type, while the factory's own result is the interface type, so
   * callers see only IForwardAttachmentChatPresenter.
   */
  private final Provider<ForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract>> presenterProvider;

  public ForwardAttachmentChatModule_ProvideForwardAttachmentChatPresenter$app_snapbleReleaseFactory(ForwardAttachmentChatModule module, Provider<ForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract> provideInstance(ForwardAttachmentChatModule module, Provider<ForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract>> presenterProvider) {
    return proxyProvideForwardAttachmentChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  /**
   * create only stores its two arguments, and nothing is fetched from the provider until get() is
   * called.
   */
  public static ForwardAttachmentChatModule_ProvideForwardAttachmentChatPresenter$app_snapbleReleaseFactory create(ForwardAttachmentChatModule module, Provider<ForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract>> presenterProvider) {
    return new ForwardAttachmentChatModule_ProvideForwardAttachmentChatPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract> proxyProvideForwardAttachmentChatPresenter$app_snapbleRelease(ForwardAttachmentChatModule instance, ForwardAttachmentChatPresenter<IForwardAttachmentChatView,IForwardAttachmentChatContract> presenter) {
    // A null from the module method raises a NullPointerException with the given message instead
    // of being returned to the caller.
    return Preconditions.checkNotNull(instance.provideForwardAttachmentChatPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
