/*
 * Exposes the album-detail presenter under its interface type by passing a concrete
 * FrgAlbumDetailPresenter through the module's providerFrgAlbumDetailPresenter$app_snapbleRelease
 * method. Control runs from get() to provideInstance to the proxy method, with the presenter taken
 * from its provider just before the module call. Both generic arguments are fixed to
 * IFrgAlbumDetailView and IFrgAlbumDetailContract, so the binding matches only requests for
 * exactly that parameterisation.
 */
package app.deli.com.snapble.ui.main.fr_album_detail;

import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.FrgAlbumDetailPresenter;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.IFrgAlbumDetailPresenter;
import app.deli.com.snapble.ui.main.fr_album_detail.view.IFrgAlbumDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory implements Factory<IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>> {
  private final FrgAlbumDetailModule module;

  /**
   * Provider of the concrete presenter; this factory only forwards its result and does not build
   * or cache it.
   */
  private final Provider<FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>> presenterProvider;

  public FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory(
      FrgAlbumDetailModule module,
      Provider<FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> provideInstance(
      FrgAlbumDetailModule module,
      Provider<FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>> presenterProvider) {
    // One presenter is taken from the provider per call, so each get() reaches the module with
    // whatever that provider yields.
    return proxyProviderFrgAlbumDetailPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory create(
      FrgAlbumDetailModule module,
      Provider<FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>> presenterProvider) {
    return new FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> proxyProviderFrgAlbumDetailPresenter$app_snapbleRelease(
      FrgAlbumDetailModule instance,
      FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> presenter) {
    // The module's return value is null-checked here, so this non-@Nullable binding never yields
    // null to the graph.
    return Preconditions.checkNotNull(instance.providerFrgAlbumDetailPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
