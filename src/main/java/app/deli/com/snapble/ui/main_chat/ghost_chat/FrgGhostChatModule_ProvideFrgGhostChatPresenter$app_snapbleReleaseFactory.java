/*
 * Supplies the ghost-chat presenter under its interface type IFrgGhostChatPresenter by taking a
 * concrete FrgGhostChatPresenter from a provider and passing it through FrgGhostChatModule's
 * presenter method. This lets injection points ask for the interface while the concrete presenter
 * is built elsewhere. Both type arguments are fixed to the view and contract interfaces, so the
 * presenter type must match exactly. As with the contract binding, a null return from the module
 * method is rejected at the proxy step.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat;

import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract;
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.FrgGhostChatPresenter;
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.IFrgGhostChatPresenter;
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.IFrgGhostChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgGhostChatModule_ProvideFrgGhostChatPresenter$app_snapbleReleaseFactory
    implements Factory<IFrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>> {
  private final FrgGhostChatModule module;

  private final Provider<FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>>
      presenterProvider;

  public FrgGhostChatModule_ProvideFrgGhostChatPresenter$app_snapbleReleaseFactory(
      FrgGhostChatModule module,
      Provider<FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract> provideInstance(
      FrgGhostChatModule module,
      Provider<FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>> presenterProvider) {
    // The provider is read on every get, and the result passes through the module method unchanged
    // in type except for being widened to the interface.
    return proxyProvideFrgGhostChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgGhostChatModule_ProvideFrgGhostChatPresenter$app_snapbleReleaseFactory create(
      FrgGhostChatModule module,
      Provider<FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>> presenterProvider) {
    return new FrgGhostChatModule_ProvideFrgGhostChatPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IFrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>
      proxyProvideFrgGhostChatPresenter$app_snapbleRelease(
          FrgGhostChatModule instance,
          FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract> presenter) {
    // Throws a NullPointerException with this message if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideFrgGhostChatPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
