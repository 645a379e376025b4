/*
 * Supplies the INewChatPresenter that consumers ask for. It takes a concrete NewChatPresenter from
 * its Provider and passes it through the module's provideNewChatPresenter$app_snapbleRelease
 * method, which must not return null. get hands off to the static provideInstance, which resolves
 * the presenter and calls the proxy method. create and the constructor only store the module and
 * the Provider.
 */
package app.deli.com.snapble.ui.main_chat.new_chat;

import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.INewChatPresenter;
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter;
import app.deli.com.snapble.ui.main_chat.new_chat.view.INewChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewChatModule_ProvideNewChatPresenter$app_snapbleReleaseFactory implements Factory<INewChatPresenter<INewChatView, INewChatContract>> {
  private final NewChatModule module;

  /**
   * Typed as the concrete NewChatPresenter; the module method turns it into the INewChatPresenter
   * result that consumers ask for.
   */
  private final Provider<NewChatPresenter<INewChatView, INewChatContract>> presenterProvider;

  public NewChatModule_ProvideNewChatPresenter$app_snapbleReleaseFactory(NewChatModule module,
      Provider<NewChatPresenter<INewChatView, INewChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public INewChatPresenter<INewChatView, INewChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static INewChatPresenter<INewChatView, INewChatContract> provideInstance(
      NewChatModule module,
      Provider<NewChatPresenter<INewChatView, INewChatContract>> presenterProvider) {
    // Each get first obtains a presenter from presenterProvider; whether that is a new instance
    // depends on that Provider's scope.
    return proxyProvideNewChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static NewChatModule_ProvideNewChatPresenter$app_snapbleReleaseFactory create(
      NewChatModule module,
      Provider<NewChatPresenter<INewChatView, INewChatContract>> presenterProvider) {
    return new NewChatModule_ProvideNewChatPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static INewChatPresenter<INewChatView, INewChatContract> proxyProvideNewChatPresenter$app_snapbleRelease(
      NewChatModule instance,
      NewChatPresenter<INewChatView, INewChatContract> presenter) {
    // A null from the module throws NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideNewChatPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
