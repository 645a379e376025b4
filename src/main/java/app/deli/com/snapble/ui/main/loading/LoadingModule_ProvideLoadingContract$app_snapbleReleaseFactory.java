/*
 * Supplies the loading screen's ILoadingContract binding by taking a LoadingContract from its
 * provider and passing it through LoadingModule's provide method. get, provideInstance and the
 * proxy method form one chain, each delegating to the next, so the module call and its null check
 * run on every get.
 */
package app.deli.com.snapble.ui.main.loading;

import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract;
import app.deli.com.snapble.ui.main.loading.contract.LoadingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadingModule_ProvideLoadingContract$app_snapbleReleaseFactory
    implements Factory<ILoadingContract> {
  private final LoadingModule module;

  private final Provider<LoadingContract> contractProvider;

  public LoadingModule_ProvideLoadingContract$app_snapbleReleaseFactory(
      LoadingModule module, Provider<LoadingContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ILoadingContract get() {
    return provideInstance(module, contractProvider);
  }

  public static ILoadingContract provideInstance(
      LoadingModule module, Provider<LoadingContract> contractProvider) {
    // The concrete contract is fetched from the provider before the module method runs, so any
    // failure while building it is thrown from here first.
    return proxyProvideLoadingContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static LoadingModule_ProvideLoadingContract$app_snapbleReleaseFactory create(
      LoadingModule module, Provider<LoadingContract> contractProvider) {
    return new LoadingModule_ProvideLoadingContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static ILoadingContract proxyProvideLoadingContract$app_snapbleRelease(
      LoadingModule instance, LoadingContract contract) {
    // A null result from the module method is rejected with a NullPointerException carrying this
    // message instead of being handed to injection sites.
    return Preconditions.checkNotNull(
        instance.provideLoadingContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
