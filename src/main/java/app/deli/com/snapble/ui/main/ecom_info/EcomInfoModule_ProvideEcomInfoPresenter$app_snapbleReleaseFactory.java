/*
 * Supplies the IEcomInfoPresenter<IEcomInfoView, IEcomInfoContract> binding. On each get() it
 * takes a concrete EcomInfoPresenter from the injected provider and hands it to the module's
 * provideEcomInfoPresenter$app_snapbleRelease. Whatever that method returns becomes the
 * interface-typed result. Control runs get() → provideInstance → proxy, and create builds the
 * factory around a module and provider.
 */
package app.deli.com.snapble.ui.main.ecom_info;

import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter;
import app.deli.com.snapble.ui.main.ecom_info.presenter.IEcomInfoPresenter;
import app.deli.com.snapble.ui.main.ecom_info.view.IEcomInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcomInfoModule_ProvideEcomInfoPresenter$app_snapbleReleaseFactory implements Factory<IEcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> {
  private final EcomInfoModule module;

  /**
   * This provider is typed to the concrete presenter with the same two type arguments as the
   * result, so the module method's result has matching type parameters.
   */
  private final Provider<EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> presenterProvider;

  public EcomInfoModule_ProvideEcomInfoPresenter$app_snapbleReleaseFactory(EcomInfoModule module,
      Provider<EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEcomInfoPresenter<IEcomInfoView, IEcomInfoContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IEcomInfoPresenter<IEcomInfoView, IEcomInfoContract> provideInstance(
      EcomInfoModule module,
      Provider<EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> presenterProvider) {
    // The presenter is requested here, before the module method runs, so any failure while
    // building the presenter surfaces before the module is touched.
    return proxyProvideEcomInfoPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static EcomInfoModule_ProvideEcomInfoPresenter$app_snapbleReleaseFactory create(
      EcomInfoModule module,
      Provider<EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> presenterProvider) {
    return new EcomInfoModule_ProvideEcomInfoPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }
  public static IEcomInfoPresenter<IEcomInfoView, IEcomInfoContract> proxyProvideEcomInfoPresenter$app_snapbleRelease(EcomInfoModule instance, EcomInfoPresenter<IEcomInfoView, IEcomInfoContract> presenter) {
    // A null from the module throws a NullPointerException with this message instead of returning
    // null, since the method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideEcomInfoPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
