/*
 * Supplies an IExploreAllListContract by taking an ExploreAllListContract from a provider and
 * passing it through the module's providerExploreAllListContract$app_snapbleRelease method. get
 * delegates to the static provideInstance, which resolves the provider and calls the static proxy;
 * the proxy rejects a null result. The stored module and provider are the only state kept between
 * calls.
 */
package app.deli.com.snapble.ui.main.explore_all_list;

import app.deli.com.snapble.ui.main.explore_all_list.contract.ExploreAllListContract;
import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreAllListFragmentModule_ProviderExploreAllListContract$app_snapbleReleaseFactory
    implements Factory<IExploreAllListContract> {
  private final ExploreAllListFragmentModule module;

  private final Provider<ExploreAllListContract> contractProvider;

  public ExploreAllListFragmentModule_ProviderExploreAllListContract$app_snapbleReleaseFactory(
      ExploreAllListFragmentModule module, Provider<ExploreAllListContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IExploreAllListContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IExploreAllListContract provideInstance(
      ExploreAllListFragmentModule module, Provider<ExploreAllListContract> contractProvider) {
    // The concrete contract is fetched here, once per call, before the module method receives it.
    return proxyProviderExploreAllListContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ExploreAllListFragmentModule_ProviderExploreAllListContract$app_snapbleReleaseFactory
      create(
          ExploreAllListFragmentModule module, Provider<ExploreAllListContract> contractProvider) {
    return new ExploreAllListFragmentModule_ProviderExploreAllListContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IExploreAllListContract proxyProviderExploreAllListContract$app_snapbleRelease(
      ExploreAllListFragmentModule instance, ExploreAllListContract contract) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of this method never receive null.
    return Preconditions.checkNotNull(
        instance.providerExploreAllListContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
