/*
 * Supplies the share-chat presenter under the interface type IShareChatPresenter<IShareChatView,
 * IShareChatContract>. get() obtains a concrete ShareChatPresenter from presenterProvider, hands
 * it to ShareChatModule's provide method, and checks that the module returned non-null before
 * returning it. Static create, provideInstance and proxy methods split these steps so they can be
 * called without an instance.
 */
package app.deli.com.snapble.ui.main.share_chat;

import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract;
import app.deli.com.snapble.ui.main.share_chat.presenter.IShareChatPresenter;
import app.deli.com.snapble.ui.main.share_chat.presenter.ShareChatPresenter;
import app.deli.com.snapble.ui.main.share_chat.view.IShareChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareChatModule_ProvideShareChatPresenter$app_snapbleReleaseFactory implements Factory<IShareChatPresenter<IShareChatView, IShareChatContract>> {
  private final ShareChatModule module;

  /**
   * The source of the concrete presenter, asked once per get() call; its generic arguments must
   * match the view and contract interfaces exactly for this field to be assigned.
   */
  private final Provider<ShareChatPresenter<IShareChatView, IShareChatContract>> presenterProvider;

  public ShareChatModule_ProvideShareChatPresenter$app_snapbleReleaseFactory(
      ShareChatModule module,
      Provider<ShareChatPresenter<IShareChatView, IShareChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IShareChatPresenter<IShareChatView, IShareChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IShareChatPresenter<IShareChatView, IShareChatContract> provideInstance(
      ShareChatModule module,
      Provider<ShareChatPresenter<IShareChatView, IShareChatContract>> presenterProvider) {
    return proxyProvideShareChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ShareChatModule_ProvideShareChatPresenter$app_snapbleReleaseFactory create(
      ShareChatModule module,
      Provider<ShareChatPresenter<IShareChatView, IShareChatContract>> presenterProvider) {
    return new ShareChatModule_ProvideShareChatPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IShareChatPresenter<IShareChatView, IShareChatContract> proxyProvideShareChatPresenter$app_snapbleRelease(
      ShareChatModule instance,
      ShareChatPresenter<IShareChatView, IShareChatContract> presenter) {
    // The module's return value becomes the injected result; a null from it raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShareChatPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
