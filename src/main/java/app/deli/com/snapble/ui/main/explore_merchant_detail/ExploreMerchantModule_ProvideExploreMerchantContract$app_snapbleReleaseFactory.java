/*
 * Supplies IExploreMerchantContract for injection by passing a concrete ExploreMerchantContract
 * through the module's provide method. get goes to provideInstance, which pulls the concrete
 * contract from its provider and hands it, with the stored module, to the proxy method. The proxy
 * calls the module and rejects a null result. The same module object serves every get call.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail;

import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.ExploreMerchantContract;
import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMerchantModule_ProvideExploreMerchantContract$app_snapbleReleaseFactory implements Factory<IExploreMerchantContract> {
  private final ExploreMerchantModule module;

  private final Provider<ExploreMerchantContract> contractProvider;

  public ExploreMerchantModule_ProvideExploreMerchantContract$app_snapbleReleaseFactory(
      ExploreMerchantModule module, Provider<ExploreMerchantContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IExploreMerchantContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IExploreMerchantContract provideInstance(ExploreMerchantModule module,
      Provider<ExploreMerchantContract> contractProvider) {
    return proxyProvideExploreMerchantContract$app_snapbleRelease(module, contractProvider.get());
  }

  /**
   * Stores the module and provider without calling either; nothing is resolved until get.
   */
  public static ExploreMerchantModule_ProvideExploreMerchantContract$app_snapbleReleaseFactory create(
      ExploreMerchantModule module, Provider<ExploreMerchantContract> contractProvider) {
    return new ExploreMerchantModule_ProvideExploreMerchantContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IExploreMerchantContract proxyProvideExploreMerchantContract$app_snapbleRelease(
      ExploreMerchantModule instance, ExploreMerchantContract contract) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null contract fails here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideExploreMerchantContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
