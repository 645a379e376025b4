/*
 * Supplies the IEcomInfoContract binding. On each get() it takes an EcomInfoContract from the
 * injected provider and passes it through the module's provideEcomInfoContract$app_snapbleRelease,
 * returning that method's result under the interface type. get() calls the static provideInstance,
 * which calls the static proxy. The proxy can also be called directly with a contract that is
 * already built.
 */
package app.deli.com.snapble.ui.main.ecom_info;

import app.deli.com.snapble.ui.main.ecom_info.contract.EcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory implements Factory<IEcomInfoContract> {
  private final EcomInfoModule module;

  /**
   * This provider is asked on every get(), so any sharing of one contract across calls depends on
   * how this provider is bound, not on this factory.
   */
  private final Provider<EcomInfoContract> contractProvider;

  public EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory(EcomInfoModule module,
      Provider<EcomInfoContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IEcomInfoContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IEcomInfoContract provideInstance(EcomInfoModule module,
      Provider<EcomInfoContract> contractProvider) {
    return proxyProvideEcomInfoContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory create(
      EcomInfoModule module, Provider<EcomInfoContract> contractProvider) {
    return new EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory(module, contractProvider);
  }
  public static IEcomInfoContract proxyProvideEcomInfoContract$app_snapbleRelease(EcomInfoModule instance, EcomInfoContract contract) {
    // A null from the module method throws a NullPointerException carrying this message, because
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideEcomInfoContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
