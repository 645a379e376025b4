/*
 * Supplies the IFrgTabsPresenter binding for the tabs screen. It takes a concrete FrgTabsPresenter
 * from a provider and passes it through the provideFrgTabsPresenter method of the held
 * FrgTabsModule, which returns it as the interface type. get delegates to provideInstance, which
 * resolves the presenter and calls the static proxy. The proxy is the only place the module method
 * is invoked, and it is where a null result is rejected.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab;

import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.FrgTabsPresenter;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.IFrgTabsPresenter;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.IFrgTabsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgTabsModule_ProvideFrgTabsPresenter$app_snapbleReleaseFactory implements Factory<IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> {
  private final FrgTabsModule module;

  /**
   * Yields the concrete presenter typed with the interface parameters IFrgTabsView and
   * IFrgTabsContract.
   */
  private final Provider<FrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> presenterProvider;

  public FrgTabsModule_ProvideFrgTabsPresenter$app_snapbleReleaseFactory(FrgTabsModule module,
      Provider<FrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract> provideInstance(
      FrgTabsModule module,
      Provider<FrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> presenterProvider) {
    // Each call resolves a presenter from the provider before the module sees it.
    return proxyProvideFrgTabsPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgTabsModule_ProvideFrgTabsPresenter$app_snapbleReleaseFactory create(
      FrgTabsModule module,
      Provider<FrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> presenterProvider) {
    return new FrgTabsModule_ProvideFrgTabsPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract> proxyProvideFrgTabsPresenter$app_snapbleRelease(
      FrgTabsModule instance, FrgTabsPresenter<IFrgTabsView, IFrgTabsContract> presenter) {
    // Throws a NullPointerException with this message when the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideFrgTabsPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
