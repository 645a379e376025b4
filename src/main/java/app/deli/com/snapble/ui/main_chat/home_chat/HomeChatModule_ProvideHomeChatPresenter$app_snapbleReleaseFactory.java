/*
 * Supplies an IHomeChatPresenter typed on IHomeChatView and IHomeChatContract by handing a
 * concrete HomeChatPresenter from a provider to HomeChatModule's provide method. Control runs
 * through get, then provideInstance, then the proxy method, which asks the module and checks the
 * result for null. The presenter provider is read once per get, and the module passed in at
 * construction serves every call.
 */
package app.deli.com.snapble.ui.main_chat.home_chat;

import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter;
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.IHomeChatPresenter;
import app.deli.com.snapble.ui.main_chat.home_chat.view.IHomeChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeChatModule_ProvideHomeChatPresenter$app_snapbleReleaseFactory implements Factory<IHomeChatPresenter<IHomeChatView, IHomeChatContract>> {
  private final HomeChatModule module;

  /**
   * The concrete presenter is fixed to the interface types, so this provider must yield exactly
   * HomeChatPresenter<IHomeChatView, IHomeChatContract> rather than one typed on a narrower view
   * or contract.
   */
  private final Provider<HomeChatPresenter<IHomeChatView, IHomeChatContract>> presenterProvider;

  public HomeChatModule_ProvideHomeChatPresenter$app_snapbleReleaseFactory(HomeChatModule module,
      Provider<HomeChatPresenter<IHomeChatView, IHomeChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IHomeChatPresenter<IHomeChatView, IHomeChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IHomeChatPresenter<IHomeChatView, IHomeChatContract> provideInstance(HomeChatModule module,
      Provider<HomeChatPresenter<IHomeChatView, IHomeChatContract>> presenterProvider) {
    return proxyProvideHomeChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static HomeChatModule_ProvideHomeChatPresenter$app_snapbleReleaseFactory create(HomeChatModule module,
      Provider<HomeChatPresenter<IHomeChatView, IHomeChatContract>> presenterProvider) {
    return new HomeChatModule_ProvideHomeChatPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IHomeChatPresenter<IHomeChatView, IHomeChatContract> proxyProvideHomeChatPresenter$app_snapbleRelease(HomeChatModule instance, HomeChatPresenter<IHomeChatView, IHomeChatContract> presenter) {
    // A null from the module ends the call with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideHomeChatPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
