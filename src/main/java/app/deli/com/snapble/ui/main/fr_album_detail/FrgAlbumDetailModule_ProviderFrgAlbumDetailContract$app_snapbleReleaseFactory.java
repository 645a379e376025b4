/*
 * Supplies the IFrgAlbumDetailContract binding by passing a concrete FrgAlbumDetailContract
 * through the module's providerFrgAlbumDetailContract$app_snapbleRelease method. get() calls
 * provideInstance, which resolves the concrete contract from its provider and hands it with the
 * module to the proxy method, where the module method is actually invoked.
 */
package app.deli.com.snapble.ui.main.fr_album_detail;

import app.deli.com.snapble.ui.main.fr_album_detail.contract.FrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory implements Factory<IFrgAlbumDetailContract> {
  private final FrgAlbumDetailModule module;

  private final Provider<FrgAlbumDetailContract> contractProvider;

  public FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory(
      FrgAlbumDetailModule module, Provider<FrgAlbumDetailContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgAlbumDetailContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgAlbumDetailContract provideInstance(FrgAlbumDetailModule module,
      Provider<FrgAlbumDetailContract> contractProvider) {
    // The concrete contract is fetched first, then converted by the module, so a failure in
    // building the contract surfaces before the module runs.
    return proxyProviderFrgAlbumDetailContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory create(
      FrgAlbumDetailModule module, Provider<FrgAlbumDetailContract> contractProvider) {
    return new FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgAlbumDetailContract proxyProviderFrgAlbumDetailContract$app_snapbleRelease(
      FrgAlbumDetailModule instance, FrgAlbumDetailContract contract) {
    // A null result from the module method throws NullPointerException with this message, because
    // the method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providerFrgAlbumDetailContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
