/*
 * Supplies an IExploreEventContract by getting an ExploreEventContract from contractProvider and
 * returning whatever ExploreEventModule's provide method returns for it. get() goes through the
 * static provideInstance to the static proxy, and the proxy rejects a null result. create and the
 * constructor only store the module and the provider.
 */
package app.deli.com.snapble.ui.main.explore_event_detail;

import app.deli.com.snapble.ui.main.explore_event_detail.contract.ExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreEventModule_ProvideExploreEventContract$app_snapbleReleaseFactory implements Factory<IExploreEventContract> {
  private final ExploreEventModule module;

  private final Provider<ExploreEventContract> contractProvider;

  public ExploreEventModule_ProvideExploreEventContract$app_snapbleReleaseFactory(
      ExploreEventModule module, Provider<ExploreEventContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IExploreEventContract get() {
    return provideInstance(module, contractProvider);
  }

  /**
   * contractProvider.get() is called once per request and nothing is cached here, so whether two
   * requests share a contract depends on that provider.
   */
  public static IExploreEventContract provideInstance(ExploreEventModule module,
      Provider<ExploreEventContract> contractProvider) {
    return proxyProvideExploreEventContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ExploreEventModule_ProvideExploreEventContract$app_snapbleReleaseFactory create(
      ExploreEventModule module, Provider<ExploreEventContract> contractProvider) {
    return new ExploreEventModule_ProvideExploreEventContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  /**
   * Dagger's checkNotNull turns a null from the module method into a NullPointerException carrying
   * this message.
   */
  public static IExploreEventContract proxyProvideExploreEventContract$app_snapbleRelease(
      ExploreEventModule instance, ExploreEventContract contract) {
    return Preconditions.checkNotNull(
        instance.provideExploreEventContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
