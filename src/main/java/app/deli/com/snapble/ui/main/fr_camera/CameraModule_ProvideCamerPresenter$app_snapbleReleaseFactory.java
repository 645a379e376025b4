/*
 * Turns a CameraModule method into a provider of ICameraPresenter. Each get() takes a concrete
 * CameraPresenter from the stored provider and passes it to the module's
 * provideCamerPresenter$app_snapbleRelease. It returns that result only after a null check. The
 * module instance is fixed at construction and reused by every call, while the presenter is pulled
 * from its provider each time. The proxy method runs the same module call and check for a
 * presenter that is already resolved.
 */
package app.deli.com.snapble.ui.main.fr_camera;

import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor;
import app.deli.com.snapble.ui.main.fr_camera.presenter.CameraPresenter;
import app.deli.com.snapble.ui.main.fr_camera.presenter.ICameraPresenter;
import app.deli.com.snapble.ui.main.fr_camera.view.ICameraView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideCamerPresenter$app_snapbleReleaseFactory
    implements Factory<ICameraPresenter<ICameraView, ICameraInteractor>> {
  /**
   * The module whose method maps the concrete presenter to the exposed ICameraPresenter.
   */
  private final CameraModule module;

  private final Provider<CameraPresenter<ICameraView, ICameraInteractor>> presenterProvider;

  public CameraModule_ProvideCamerPresenter$app_snapbleReleaseFactory(
      CameraModule module,
      Provider<CameraPresenter<ICameraView, ICameraInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICameraPresenter<ICameraView, ICameraInteractor> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ICameraPresenter<ICameraView, ICameraInteractor> provideInstance(
      CameraModule module,
      Provider<CameraPresenter<ICameraView, ICameraInteractor>> presenterProvider) {
    // The presenter is resolved before the module method runs, so a provider failure stops the
    // call before the module is reached.
    return proxyProvideCamerPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static CameraModule_ProvideCamerPresenter$app_snapbleReleaseFactory create(
      CameraModule module,
      Provider<CameraPresenter<ICameraView, ICameraInteractor>> presenterProvider) {
    return new CameraModule_ProvideCamerPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static ICameraPresenter<ICameraView, ICameraInteractor>
      proxyProvideCamerPresenter$app_snapbleRelease(
          CameraModule instance, CameraPresenter<ICameraView, ICameraInteractor> presenter) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so a null binding fails at lookup time instead of later at first use.
    return Preconditions.checkNotNull(
        instance.provideCamerPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
