/*
 * Supplies an IEcommerceContract by taking an EcommerceContract from contractProvider and passing
 * it to EcommerceModule's provide method, then returning that method's result. get() goes through
 * the static provideInstance to the static proxy, and the proxy rejects a null result. create and
 * the constructor only store the module and the provider.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce;

import app.deli.com.snapble.ui.main.explore_ecommerce.contract.EcommerceContract;
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcommerceModule_ProvideEcommerceContract$app_snapbleReleaseFactory implements Factory<IEcommerceContract> {
  private final EcommerceModule module;

  private final Provider<EcommerceContract> contractProvider;

  public EcommerceModule_ProvideEcommerceContract$app_snapbleReleaseFactory(EcommerceModule module,
      Provider<EcommerceContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IEcommerceContract get() {
    return provideInstance(module, contractProvider);
  }

  /**
   * contractProvider.get() is called once per request and nothing is cached here, so whether two
   * requests share a contract depends on that provider.
   */
  public static IEcommerceContract provideInstance(EcommerceModule module,
      Provider<EcommerceContract> contractProvider) {
    return proxyProvideEcommerceContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static EcommerceModule_ProvideEcommerceContract$app_snapbleReleaseFactory create(
      EcommerceModule module, Provider<EcommerceContract> contractProvider) {
    return new EcommerceModule_ProvideEcommerceContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  /**
   * Dagger's checkNotNull turns a null from the module method into a NullPointerException carrying
   * this message, so callers never receive null.
   */
  public static IEcommerceContract proxyProvideEcommerceContract$app_snapbleRelease(
      EcommerceModule instance, EcommerceContract contract) {
    return Preconditions.checkNotNull(
        instance.provideEcommerceContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
