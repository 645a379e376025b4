/*
 * Supplies the IEcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> binding. On each
 * get() it takes a concrete EcomMyOrderPresenter from the injected provider and passes it to the
 * module's provideEcomMyOrderPresenter$app_snapbleRelease. The module method's result becomes the
 * interface-typed value. get() goes through provideInstance to the static proxy, and create wraps
 * the module and provider.
 */
package app.deli.com.snapble.ui.main.ecom_my_order;

import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.IEcomMyOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_my_order.view.IEcomMyOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcomMyOrderModule_ProvideEcomMyOrderPresenter$app_snapbleReleaseFactory implements Factory<IEcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> {
  private final EcomMyOrderModule module;

  /**
   * Typed to the concrete presenter with the same view and contract type arguments as the result,
   * so the module method receives matching type parameters.
   */
  private final Provider<EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> presenterProvider;

  public EcomMyOrderModule_ProvideEcomMyOrderPresenter$app_snapbleReleaseFactory(
      EcomMyOrderModule module,
      Provider<EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IEcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> provideInstance(
      EcomMyOrderModule module,
      Provider<EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> presenterProvider) {
    // The presenter is fetched from its provider before the module method is called, so a failure
    // while building it surfaces before the module runs.
    return proxyProvideEcomMyOrderPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static EcomMyOrderModule_ProvideEcomMyOrderPresenter$app_snapbleReleaseFactory create(
      EcomMyOrderModule module,
      Provider<EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> presenterProvider) {
    return new EcomMyOrderModule_ProvideEcomMyOrderPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }
  public static IEcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> proxyProvideEcomMyOrderPresenter$app_snapbleRelease(EcomMyOrderModule instance, EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> presenter) {
    // If the module method returns null, this throws a NullPointerException with the message
    // instead of passing null on, since the method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideEcomMyOrderPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
