/*
 * Supplies the ecommerce presenter as an IEcommercePresenter over IEcommerceView and
 * IEcommerceContract. It takes a concrete EcommercePresenter from presenterProvider and hands it
 * to EcommerceModule's provide method, returning that method's result. Control runs from get() to
 * provideInstance to the static proxy, which null-checks what the module returns. Both type
 * arguments are fixed here, so the provider and the module method must agree on exactly these
 * parameterizations.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce;

import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract;
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter;
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.IEcommercePresenter;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.IEcommerceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcommerceModule_ProvideEcommercePresenter$app_snapbleReleaseFactory implements Factory<IEcommercePresenter<IEcommerceView, IEcommerceContract>> {
  private final EcommerceModule module;

  /**
   * The generic arguments must match the module method's parameter exactly, because generics are
   * invariant and the value is passed straight through in provideInstance.
   */
  private final Provider<EcommercePresenter<IEcommerceView, IEcommerceContract>> presenterProvider;

  public EcommerceModule_ProvideEcommercePresenter$app_snapbleReleaseFactory(
      EcommerceModule module,
      Provider<EcommercePresenter<IEcommerceView, IEcommerceContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEcommercePresenter<IEcommerceView, IEcommerceContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IEcommercePresenter<IEcommerceView, IEcommerceContract> provideInstance(
      EcommerceModule module,
      Provider<EcommercePresenter<IEcommerceView, IEcommerceContract>> presenterProvider) {
    // One presenter is requested per call, so any sharing between calls comes from
    // presenterProvider and not from this factory.
    return proxyProvideEcommercePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static EcommerceModule_ProvideEcommercePresenter$app_snapbleReleaseFactory create(
      EcommerceModule module,
      Provider<EcommercePresenter<IEcommerceView, IEcommerceContract>> presenterProvider) {
    return new EcommerceModule_ProvideEcommercePresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IEcommercePresenter<IEcommerceView, IEcommerceContract> proxyProvideEcommercePresenter$app_snapbleRelease(
      EcommerceModule instance,
      EcommercePresenter<IEcommerceView, IEcommerceContract> presenter) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the requester.
    return Preconditions.checkNotNull(instance.provideEcommercePresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
