/*
 * Exposes FrgEditImagesModule's presenter method as a Factory for the IFrgEditImagesPresenter
 * interface, with the view and contract types fixed to IFrgEditImagesView and
 * IFrgEditImagesContract. The flow matches the contract factory in this package. get() delegates
 * to provideInstance, which takes a concrete FrgEditImagesPresenter from the stored provider and
 * hands it to the module. The module's result is checked for null before it is returned.
 */
package app.deli.com.snapble.ui.main.frg_edit_image;

import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract;
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.FrgEditImagesPresenter;
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.IFrgEditImagesPresenter;
import app.deli.com.snapble.ui.main.frg_edit_image.view.IFrgEditImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory consumes the concrete FrgEditImagesPresenter type but yields the interface type, so
 * callers see only IFrgEditImagesPresenter.
 */
public final class FrgEditImagesModule_ProvideFrgEditImagesPresenter$app_snapbleReleaseFactory
    implements Factory<
        IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>> {
  private final FrgEditImagesModule module;

  private final Provider<FrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>>
      presenterProvider;

  public FrgEditImagesModule_ProvideFrgEditImagesPresenter$app_snapbleReleaseFactory(
      FrgEditImagesModule module,
      Provider<FrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>
      provideInstance(
          FrgEditImagesModule module,
          Provider<FrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>>
              presenterProvider) {
    // presenterProvider.get() runs before the module method, so any error in building the concrete
    // presenter is raised before the module sees it.
    return proxyProvideFrgEditImagesPresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static FrgEditImagesModule_ProvideFrgEditImagesPresenter$app_snapbleReleaseFactory create(
      FrgEditImagesModule module,
      Provider<FrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>>
          presenterProvider) {
    return new FrgEditImagesModule_ProvideFrgEditImagesPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>
      proxyProvideFrgEditImagesPresenter$app_snapbleRelease(
          FrgEditImagesModule instance,
          FrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract> presenter) {
    // This throws a NullPointerException carrying the quoted message when the module method
    // returns null. Otherwise it returns that method's value unchanged.
    return Preconditions.checkNotNull(
        instance.provideFrgEditImagesPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
