/*
 * Supplies the IEcomMyOrderContract binding. On each get() it takes an EcomMyOrderContract from
 * the injected provider and passes it through the module's
 * provideEcomMyOrderContract$app_snapbleRelease. Control runs get() → provideInstance → proxy, and
 * create builds the factory around a module and provider. The proxy also accepts a contract that
 * is already built.
 */
package app.deli.com.snapble.ui.main.ecom_my_order;

import app.deli.com.snapble.ui.main.ecom_my_order.contract.EcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory implements Factory<IEcomMyOrderContract> {
  private final EcomMyOrderModule module;

  /**
   * Queried on every get(), so whether one contract is shared depends on this provider's binding.
   */
  private final Provider<EcomMyOrderContract> contractProvider;

  public EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory(
      EcomMyOrderModule module, Provider<EcomMyOrderContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IEcomMyOrderContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IEcomMyOrderContract provideInstance(EcomMyOrderModule module,
      Provider<EcomMyOrderContract> contractProvider) {
    // The contract is obtained before the module method is invoked, so failures while building it
    // arise first.
    return proxyProvideEcomMyOrderContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory create(
      EcomMyOrderModule module, Provider<EcomMyOrderContract> contractProvider) {
    return new EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory(module, contractProvider);
  }
  public static IEcomMyOrderContract proxyProvideEcomMyOrderContract$app_snapbleRelease(EcomMyOrderModule instance, EcomMyOrderContract contract) {
    // A null result throws a NullPointerException with this message, because the binding is not
    // declared @Nullable.
    return Preconditions.checkNotNull(instance.provideEcomMyOrderContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
