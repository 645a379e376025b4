/*
 * Turns a concrete FrgDealDetailContract into the IFrgDealDetailContract binding by delegating to
 * the provideFrgDealDetailContract$app_snapbleRelease method of FrgDealDetailModule. get passes
 * the held module and provider to provideInstance, which resolves the provider and hands the
 * contract to the proxy method. The proxy calls the module and rejects a null result.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail;

import app.deli.com.snapble.ui.main.frg_deal_detail.contract.FrgDealDetailContract;
import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgDealDetailModule_ProvideFrgDealDetailContract$app_snapbleReleaseFactory implements Factory<IFrgDealDetailContract> {
  private final FrgDealDetailModule module;

  private final Provider<FrgDealDetailContract> contractProvider;

  public FrgDealDetailModule_ProvideFrgDealDetailContract$app_snapbleReleaseFactory(
      FrgDealDetailModule module,
      Provider<FrgDealDetailContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgDealDetailContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgDealDetailContract provideInstance(
      FrgDealDetailModule module, Provider<FrgDealDetailContract> contractProvider) {
    // The provider is read on each call, so no contract is cached here.
    return proxyProvideFrgDealDetailContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgDealDetailModule_ProvideFrgDealDetailContract$app_snapbleReleaseFactory create(
      FrgDealDetailModule module,
      Provider<FrgDealDetailContract> contractProvider) {
    return new FrgDealDetailModule_ProvideFrgDealDetailContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgDealDetailContract proxyProvideFrgDealDetailContract$app_snapbleRelease(
      FrgDealDetailModule instance, FrgDealDetailContract contract) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message. Because the binding is not marked @Nullable, null is never handed to the consumer.
    return Preconditions.checkNotNull(
        instance.provideFrgDealDetailContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
