/*
 * Supplies the preview-image presenter interface, typed by IPreviewImageView and
 * IPreviewImageContract, by taking a concrete PreviewImagePresenter from presenterProvider and
 * handing it to PreviewImageModule's provide method. Each get() runs provideInstance and then the
 * proxy, which returns the module's result only after a non-null check. The provider is queried on
 * every get(), so whether callers share one presenter depends on how that provider is scoped, not
 * on this class.
 */
package app.deli.com.snapble.ui.main.fr_preview_image;

import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract;
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.IPreviewImagePresenter;
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.PreviewImagePresenter;
import app.deli.com.snapble.ui.main.fr_preview_image.view.IPreviewImageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewImageModule_ProvidePreviewImagePresenter$app_snapbleReleaseFactory
    implements Factory<IPreviewImagePresenter<IPreviewImageView, IPreviewImageContract>> {
  private final PreviewImageModule module;

  /**
   * Yields the concrete presenter with the same type arguments as the interface returned by get().
   * It is queried once per get(), and its value goes straight to the module.
   */
  private final Provider<PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>>
      presenterProvider;

  public PreviewImageModule_ProvidePreviewImagePresenter$app_snapbleReleaseFactory(
      PreviewImageModule module,
      Provider<PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPreviewImagePresenter<IPreviewImageView, IPreviewImageContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IPreviewImagePresenter<IPreviewImageView, IPreviewImageContract> provideInstance(
      PreviewImageModule module,
      Provider<PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>> presenterProvider) {
    return proxyProvidePreviewImagePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static PreviewImageModule_ProvidePreviewImagePresenter$app_snapbleReleaseFactory create(
      PreviewImageModule module,
      Provider<PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>> presenterProvider) {
    return new PreviewImageModule_ProvidePreviewImagePresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IPreviewImagePresenter<IPreviewImageView, IPreviewImageContract>
      proxyProvidePreviewImagePresenter$app_snapbleRelease(
          PreviewImageModule instance,
          PreviewImagePresenter<IPreviewImageView, IPreviewImageContract> presenter) {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(
        instance.providePreviewImagePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
