/*
 * Exposes the share presenter under the interface IFrgSharePresenter, with its generic arguments
 * fixed to IFrgShareView and IFrgShareContract. get resolves the concrete FrgSharePresenter from
 * its provider, the module's provide method receives it and returns the object to bind, and a null
 * check guards that result.
 */
package app.deli.com.snapble.ui.main.frg_share;

import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract;
import app.deli.com.snapble.ui.main.frg_share.presenter.FrgSharePresenter;
import app.deli.com.snapble.ui.main.frg_share.presenter.IFrgSharePresenter;
import app.deli.com.snapble.ui.main.frg_share.view.IFrgShareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgShareModule_ProvideFrgSharePresenter$app_snapbleReleaseFactory
    implements Factory<IFrgSharePresenter<IFrgShareView, IFrgShareContract>> {
  private final FrgShareModule module;

  /**
   * The generic arguments are fixed to the interface types, so this provider must produce a
   * presenter typed for exactly IFrgShareView and IFrgShareContract.
   */
  private final Provider<FrgSharePresenter<IFrgShareView, IFrgShareContract>> presenterProvider;

  public FrgShareModule_ProvideFrgSharePresenter$app_snapbleReleaseFactory(
      FrgShareModule module,
      Provider<FrgSharePresenter<IFrgShareView, IFrgShareContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgSharePresenter<IFrgShareView, IFrgShareContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgSharePresenter<IFrgShareView, IFrgShareContract> provideInstance(
      FrgShareModule module,
      Provider<FrgSharePresenter<IFrgShareView, IFrgShareContract>> presenterProvider) {
    // One presenter is resolved per get call; the module only receives it, so any reuse across
    // calls depends on how the provider is scoped.
    return proxyProvideFrgSharePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgShareModule_ProvideFrgSharePresenter$app_snapbleReleaseFactory create(
      FrgShareModule module,
      Provider<FrgSharePresenter<IFrgShareView, IFrgShareContract>> presenterProvider) {
    return new FrgShareModule_ProvideFrgSharePresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IFrgSharePresenter<IFrgShareView, IFrgShareContract>
      proxyProvideFrgSharePresenter$app_snapbleRelease(
          FrgShareModule instance,
          FrgSharePresenter<IFrgShareView, IFrgShareContract> presenter) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideFrgSharePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
