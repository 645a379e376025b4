/*
 * Adapts FrgEditPostModule's contract-providing method into a factory for IFrgEditPostContract.
 * The factory holds the module instance and a provider for the concrete FrgEditPostContract. On
 * get it fetches a concrete contract, passes it to the module's method, and returns that method's
 * result under the interface type. A null result is rejected with a NullPointerException carrying
 * a fixed message, so a faulty module method fails at injection time.
 */
package app.deli.com.snapble.ui.main.frg_edit_post;

import app.deli.com.snapble.ui.main.frg_edit_post.contract.FrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory
    implements Factory<IFrgEditPostContract> {
  private final FrgEditPostModule module;

  private final Provider<FrgEditPostContract> contractProvider;

  public FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory(
      FrgEditPostModule module,
      Provider<FrgEditPostContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgEditPostContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgEditPostContract provideInstance(
      FrgEditPostModule module, Provider<FrgEditPostContract> contractProvider) {
    return proxyProvideFrgEditPostContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory create(
      FrgEditPostModule module,
      Provider<FrgEditPostContract> contractProvider) {
    return new FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgEditPostContract proxyProvideFrgEditPostContract$app_snapbleRelease(
      FrgEditPostModule instance, FrgEditPostContract contract) {
    // checkNotNull returns its argument unchanged when it is not null, so the module's return
    // value passes straight through.
    return Preconditions.checkNotNull(
        instance.provideFrgEditPostContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
