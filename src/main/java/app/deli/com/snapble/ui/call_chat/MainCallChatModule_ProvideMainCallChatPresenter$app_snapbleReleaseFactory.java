/*
 * Supplies the call-chat presenter, typed by its view and contract interfaces, by taking a
 * MainCallChatPresenter from its provider and passing it through the module's provide method. The
 * path runs from get() to provideInstance, which calls presenterProvider.get() once. It then goes
 * to the static proxy, which calls the module and rejects a null result. The module and provider
 * are held in final fields set once by the constructor or by create().
 */
package app.deli.com.snapble.ui.call_chat;

import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract;
import app.deli.com.snapble.ui.call_chat.presenter.IMainCallChatPresenter;
import app.deli.com.snapble.ui.call_chat.presenter.MainCallChatPresenter;
import app.deli.com.snapble.ui.call_chat.view.IMainCallChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainCallChatModule_ProvideMainCallChatPresenter$app_snapbleReleaseFactory implements Factory<IMainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> {
  private final MainCallChatModule module;

  /**
   * Its two type arguments are the same as those of the interface this factory returns, so the
   * presenter it yields fits the module method's parameter type without casts.
   */
  private final Provider<MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> presenterProvider;

  public MainCallChatModule_ProvideMainCallChatPresenter$app_snapbleReleaseFactory(
      MainCallChatModule module,
      Provider<MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMainCallChatPresenter<IMainCallChatView, IMainCallChatContract> get() {
    // No result is kept between calls, so each get() repeats the provider lookup and the module
    // call.
    return provideInstance(module, presenterProvider);
  }

  public static IMainCallChatPresenter<IMainCallChatView, IMainCallChatContract> provideInstance(
      MainCallChatModule module,
      Provider<MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> presenterProvider) {
    return proxyProvideMainCallChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static MainCallChatModule_ProvideMainCallChatPresenter$app_snapbleReleaseFactory create(
      MainCallChatModule module,
      Provider<MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> presenterProvider) {
    return new MainCallChatModule_ProvideMainCallChatPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  /**
   * Proxies {@link MainCallChatModule#provideMainCallChatPresenter$app_snapbleRelease}
   */
  public static IMainCallChatPresenter<IMainCallChatView, IMainCallChatContract>
      proxyProvideMainCallChatPresenter$app_snapbleRelease(
          MainCallChatModule instance,
          MainCallChatPresenter<IMainCallChatView, IMainCallChatContract> presenter) {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideMainCallChatPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
