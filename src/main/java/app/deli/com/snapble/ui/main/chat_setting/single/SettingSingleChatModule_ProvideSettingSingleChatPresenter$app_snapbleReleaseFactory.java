/*
 * Binds the presenter interface, typed over the single-chat view and contact interfaces, to a
 * concrete SettingSingleChatPresenter that passes through SettingSingleChatModule. Calls run from
 * get to provideInstance, which fetches a presenter from presenterProvider. The presenter then
 * goes to the proxy method, which hands it to the module and checks that the result is not null.
 * create and the constructor only store the module and the provider, and no presenter is built
 * until get runs.
 */
package app.deli.com.snapble.ui.main.chat_setting.single;

import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.ISettingSingleChatPresenter;
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter;
import app.deli.com.snapble.ui.main.chat_setting.single.view.ISettingSingleChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingSingleChatModule_ProvideSettingSingleChatPresenter$app_snapbleReleaseFactory
    implements Factory<
        ISettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>> {
  private final SettingSingleChatModule module;

  /**
   * Yields the concrete presenter with both type arguments already fixed to the interfaces,
   * matching the generic type this factory returns.
   */
  private final Provider<
          SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>>
      presenterProvider;

  public SettingSingleChatModule_ProvideSettingSingleChatPresenter$app_snapbleReleaseFactory(
      SettingSingleChatModule module,
      Provider<SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ISettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>
      provideInstance(
          SettingSingleChatModule module,
          Provider<SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>>
              presenterProvider) {
    // Each get asks presenterProvider for a presenter, so repeated calls return the same object
    // only if that provider caches.
    return proxyProvideSettingSingleChatPresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static SettingSingleChatModule_ProvideSettingSingleChatPresenter$app_snapbleReleaseFactory
      create(
          SettingSingleChatModule module,
          Provider<SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>>
              presenterProvider) {
    return new SettingSingleChatModule_ProvideSettingSingleChatPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  /**
   * Lets the module method be called with a presenter that is already built, without going through
   * a Provider.
   */
  public static ISettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>
      proxyProvideSettingSingleChatPresenter$app_snapbleRelease(
          SettingSingleChatModule instance,
          SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>
              presenter) {
    // A null from the module method becomes a NullPointerException here, so null is never returned
    // to the caller.
    return Preconditions.checkNotNull(
        instance.provideSettingSingleChatPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
