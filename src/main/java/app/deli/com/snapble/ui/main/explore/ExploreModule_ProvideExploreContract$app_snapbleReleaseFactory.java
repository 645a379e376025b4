/*
 * Supplies the IExploreContract binding by sending a concrete ExploreContract through
 * ExploreModule's provide method, so the module decides what object stands behind the interface.
 * get() calls provideInstance, which resolves the contract and hands it to the proxy method that
 * calls the module.
 */
package app.deli.com.snapble.ui.main.explore;

import app.deli.com.snapble.ui.main.explore.contract.ExploreContract;
import app.deli.com.snapble.ui.main.explore.contract.IExploreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreModule_ProvideExploreContract$app_snapbleReleaseFactory implements Factory<IExploreContract> {
  private final ExploreModule module;

  private final Provider<ExploreContract> contractProvider;

  public ExploreModule_ProvideExploreContract$app_snapbleReleaseFactory(final ExploreModule module, final Provider<ExploreContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IExploreContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IExploreContract provideInstance(final ExploreModule module, final Provider<ExploreContract> contractProvider) {
    return proxyProvideExploreContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ExploreModule_ProvideExploreContract$app_snapbleReleaseFactory create(final ExploreModule module, final Provider<ExploreContract> contractProvider) {
    return new ExploreModule_ProvideExploreContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IExploreContract proxyProvideExploreContract$app_snapbleRelease(
      final ExploreModule instance, final ExploreContract contract) {
    // A null result from the module method makes checkNotNull throw a NullPointerException
    // carrying this message, so null never reaches anything that depends on IExploreContract.
    return Preconditions.checkNotNull(instance.provideExploreContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
