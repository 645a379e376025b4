/*
 * Supplies the IEcomOrderPresenter binding, typed with IEcomOrderView and IEcomOrderContract, for
 * Dagger by passing a concrete EcomOrderPresenter through EcomOrderModule's
 * provideEcomOrderPresenter$app_snapbleRelease method. The module instance and the presenter
 * provider are kept from construction. get() goes through provideInstance, which resolves the
 * provider once per call and hands the presenter to the proxy method. The proxy invokes the module
 * method and rejects a null result.
 */
package app.deli.com.snapble.ui.main.ecom_order;

import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_order.presenter.IEcomOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_order.view.IEcomOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcomOrderModule_ProvideEcomOrderPresenter$app_snapbleReleaseFactory implements Factory<IEcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> {
  private final EcomOrderModule module;

  private final Provider<EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> presenterProvider;

  public EcomOrderModule_ProvideEcomOrderPresenter$app_snapbleReleaseFactory(
      EcomOrderModule module,
      Provider<EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEcomOrderPresenter<IEcomOrderView, IEcomOrderContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IEcomOrderPresenter<IEcomOrderView, IEcomOrderContract> provideInstance(
      EcomOrderModule module,
      Provider<EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> presenterProvider) {
    // The provider's get() is evaluated as an argument before the module method runs, so any
    // failure while building the presenter surfaces here rather than inside the module.
    return proxyProvideEcomOrderPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static EcomOrderModule_ProvideEcomOrderPresenter$app_snapbleReleaseFactory create(
      EcomOrderModule module,
      Provider<EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> presenterProvider) {
    return new EcomOrderModule_ProvideEcomOrderPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IEcomOrderPresenter<IEcomOrderView, IEcomOrderContract> proxyProvideEcomOrderPresenter$app_snapbleRelease(
      EcomOrderModule instance,
      EcomOrderPresenter<IEcomOrderView, IEcomOrderContract> presenter) {
    // A null result from the module throws a NullPointerException with this message, since the
    // module method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideEcomOrderPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
