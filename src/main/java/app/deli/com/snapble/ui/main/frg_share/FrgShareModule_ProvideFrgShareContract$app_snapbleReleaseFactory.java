/*
 * Supplies the share screen's contract under its interface type IFrgShareContract by passing a
 * concrete FrgShareContract through the module's provide method. get resolves the concrete
 * contract, then the proxy method calls the module and rejects a null result, so the module method
 * decides which object callers actually receive.
 */
package app.deli.com.snapble.ui.main.frg_share;

import app.deli.com.snapble.ui.main.frg_share.contract.FrgShareContract;
import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgShareModule_ProvideFrgShareContract$app_snapbleReleaseFactory
    implements Factory<IFrgShareContract> {
  private final FrgShareModule module;

  private final Provider<FrgShareContract> contractProvider;

  public FrgShareModule_ProvideFrgShareContract$app_snapbleReleaseFactory(
      FrgShareModule module, Provider<FrgShareContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgShareContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgShareContract provideInstance(
      FrgShareModule module, Provider<FrgShareContract> contractProvider) {
    // The concrete contract is resolved before the module runs, so the module receives it as an
    // argument instead of building it.
    return proxyProvideFrgShareContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgShareModule_ProvideFrgShareContract$app_snapbleReleaseFactory create(
      FrgShareModule module, Provider<FrgShareContract> contractProvider) {
    return new FrgShareModule_ProvideFrgShareContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IFrgShareContract proxyProvideFrgShareContract$app_snapbleRelease(
      FrgShareModule instance, FrgShareContract contract) {
    // A null from the module throws NullPointerException with this message rather than passing
    // null on to whatever asked for the contract.
    return Preconditions.checkNotNull(
        instance.provideFrgShareContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
