/*
 * Supplies the preview-video presenter interface, typed by IPreviewVideoView and
 * IPreviewVideoContract, by taking a concrete PreviewVideoPresenter from presenterProvider and
 * handing it to PreviewVideoModule's provide method. Each get() runs provideInstance and then the
 * proxy, which returns the module's result only after a non-null check. The provider is queried on
 * every get(), so whether callers share one presenter depends on how that provider is scoped, not
 * on this class.
 */
package app.deli.com.snapble.ui.main.fr_preview_video;

import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract;
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.IPreviewVideoPresenter;
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.PreviewVideoPresenter;
import app.deli.com.snapble.ui.main.fr_preview_video.view.IPreviewVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewVideoModule_ProvidePreviewVideoPresenter$app_snapbleReleaseFactory
    implements Factory<IPreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>> {
  private final PreviewVideoModule module;

  /**
   * Yields the concrete presenter with the same type arguments as the interface returned by get().
   * It is queried once per get(), and its value goes straight to the module.
   */
  private final Provider<PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>>
      presenterProvider;

  public PreviewVideoModule_ProvidePreviewVideoPresenter$app_snapbleReleaseFactory(
      PreviewVideoModule module,
      Provider<PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IPreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract> provideInstance(
      PreviewVideoModule module,
      Provider<PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>>
          presenterProvider) {
    return proxyProvidePreviewVideoPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static PreviewVideoModule_ProvidePreviewVideoPresenter$app_snapbleReleaseFactory create(
      PreviewVideoModule module,
      Provider<PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>>
          presenterProvider) {
    return new PreviewVideoModule_ProvidePreviewVideoPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IPreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>
      proxyProvidePreviewVideoPresenter$app_snapbleRelease(
          PreviewVideoModule instance,
          PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract> presenter) {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(
        instance.providePreviewVideoPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
