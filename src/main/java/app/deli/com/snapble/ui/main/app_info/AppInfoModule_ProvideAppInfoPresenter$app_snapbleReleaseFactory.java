/*
 * Supplies IAppInfoPresenter parameterised with IAppInfoView and IAppInfoContract. get() fetches a
 * concrete AppInfoPresenter from presenterProvider, passes it to the module's provider method, and
 * checks the result for null before returning it. The view and contract type arguments are fixed
 * in this class, so the binding always uses those two interfaces. create builds the factory, and
 * the static proxy lets the module method be called without one.
 */
package app.deli.com.snapble.ui.main.app_info;

import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract;
import app.deli.com.snapble.ui.main.app_info.presenter.AppInfoPresenter;
import app.deli.com.snapble.ui.main.app_info.presenter.IAppInfoPresenter;
import app.deli.com.snapble.ui.main.app_info.view.IAppInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInfoModule_ProvideAppInfoPresenter$app_snapbleReleaseFactory
    implements Factory<IAppInfoPresenter<IAppInfoView, IAppInfoContract>> {
  private final AppInfoModule module;

  /**
   * Yields the concrete presenter with the same view and contract type arguments as the returned
   * interface.
   */
  private final Provider<AppInfoPresenter<IAppInfoView, IAppInfoContract>> presenterProvider;

  public AppInfoModule_ProvideAppInfoPresenter$app_snapbleReleaseFactory(
      AppInfoModule module,
      Provider<AppInfoPresenter<IAppInfoView, IAppInfoContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAppInfoPresenter<IAppInfoView, IAppInfoContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IAppInfoPresenter<IAppInfoView, IAppInfoContract> provideInstance(
      AppInfoModule module,
      Provider<AppInfoPresenter<IAppInfoView, IAppInfoContract>> presenterProvider) {
    // The presenter is obtained first, so any failure while building it occurs before the module
    // method is called.
    return proxyProvideAppInfoPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static AppInfoModule_ProvideAppInfoPresenter$app_snapbleReleaseFactory create(
      AppInfoModule module,
      Provider<AppInfoPresenter<IAppInfoView, IAppInfoContract>> presenterProvider) {
    return new AppInfoModule_ProvideAppInfoPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  /** Proxies {@link AppInfoModule#provideAppInfoPresenter$app_snapbleRelease} */
  public static IAppInfoPresenter<IAppInfoView, IAppInfoContract>
      proxyProvideAppInfoPresenter$app_snapbleRelease(
          AppInfoModule instance, AppInfoPresenter<IAppInfoView, IAppInfoContract> presenter) {
    // A null return from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAppInfoPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
