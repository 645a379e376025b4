/*
 * Supplies the IEcomOrderContract binding for Dagger by passing a concrete EcomOrderContract,
 * taken from a provider, through EcomOrderModule's provideEcomOrderContract$app_snapbleRelease
 * method. get() calls provideInstance, which resolves the provider once and hands the result to
 * the proxy method. The proxy calls the module and fails if it returns null. What object is
 * finally returned is decided by the module method, not here.
 */
package app.deli.com.snapble.ui.main.ecom_order;

import app.deli.com.snapble.ui.main.ecom_order.contract.EcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory implements Factory<IEcomOrderContract> {
  private final EcomOrderModule module;

  private final Provider<EcomOrderContract> contractProvider;

  public EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory(
      EcomOrderModule module, Provider<EcomOrderContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IEcomOrderContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IEcomOrderContract provideInstance(EcomOrderModule module,
      Provider<EcomOrderContract> contractProvider) {
    return proxyProvideEcomOrderContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory create(
      EcomOrderModule module, Provider<EcomOrderContract> contractProvider) {
    return new EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IEcomOrderContract proxyProvideEcomOrderContract$app_snapbleRelease(
      EcomOrderModule instance, EcomOrderContract contract) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, because that method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideEcomOrderContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
