/*
 * Supplies the IMainRoomChatPresenter binding for the main room chat screen. get() takes a
 * concrete MainRoomChatPresenter from presenterProvider, passes it through
 * MainRoomChatModule.provideMainRoomPresenter$app_snapbleRelease and returns the module's result
 * typed as the interface. Both type arguments are fixed to IMainRoomChatView and
 * IMainRoomChatContract, so the concrete presenter supplied must use exactly those types. create()
 * only stores the module and provider, and nothing is built until get() or provideInstance runs.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.module;

import app.deli.com.snapble.ui.main_chat.activity_chat.contract.IMainRoomChatContract;
import app.deli.com.snapble.ui.main_chat.activity_chat.presenter.IMainRoomChatPresenter;
import app.deli.com.snapble.ui.main_chat.activity_chat.presenter.MainRoomChatPresenter;
import app.deli.com.snapble.ui.main_chat.activity_chat.view.IMainRoomChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainRoomChatModule_ProvideMainRoomPresenter$app_snapbleReleaseFactory implements Factory<IMainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract>> {
  private final MainRoomChatModule module;

  /**
   * This provider is read once per get(), and the presenter it yields is the only argument the
   * module method receives.
   */
  private final Provider<MainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract>> presenterProvider;

  public MainRoomChatModule_ProvideMainRoomPresenter$app_snapbleReleaseFactory(
      MainRoomChatModule module,
      Provider<MainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IMainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract> provideInstance(
      MainRoomChatModule module,
      Provider<MainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract>> presenterProvider) {
    return proxyProvideMainRoomPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static MainRoomChatModule_ProvideMainRoomPresenter$app_snapbleReleaseFactory create(
      MainRoomChatModule module,
      Provider<MainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract>> presenterProvider) {
    return new MainRoomChatModule_ProvideMainRoomPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  /**
   * A null from the module method is rejected with a NullPointerException carrying the message
   * below, rather than reaching the injection site.
   */
  public static IMainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract> proxyProvideMainRoomPresenter$app_snapbleRelease(
      MainRoomChatModule instance, MainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract> presenter) {
    return Preconditions.checkNotNull(
        instance.provideMainRoomPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
