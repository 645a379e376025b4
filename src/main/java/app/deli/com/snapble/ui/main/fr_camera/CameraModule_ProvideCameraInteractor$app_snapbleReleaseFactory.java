/*
 * Turns CameraModule's interactor method into a provider of ICameraInteractor. Each get() pulls a
 * CameraInteractor from the stored provider and hands it to
 * provideCameraInteractor$app_snapbleRelease on the fixed module instance. The result is returned
 * once it passes a null check. The static proxy does the same module call and check for an
 * interactor that is already resolved.
 */
package app.deli.com.snapble.ui.main.fr_camera;

import app.deli.com.snapble.ui.main.fr_camera.interactor.CameraInteractor;
import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideCameraInteractor$app_snapbleReleaseFactory
    implements Factory<ICameraInteractor> {
  private final CameraModule module;

  /**
   * Supplies the concrete interactor; it is queried again on every get().
   */
  private final Provider<CameraInteractor> interactorProvider;

  public CameraModule_ProvideCameraInteractor$app_snapbleReleaseFactory(
      CameraModule module, Provider<CameraInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICameraInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static ICameraInteractor provideInstance(
      CameraModule module, Provider<CameraInteractor> interactorProvider) {
    // The concrete interactor is resolved first and then passed to the module method.
    return proxyProvideCameraInteractor$app_snapbleRelease(module, interactorProvider.get());
  }

  public static CameraModule_ProvideCameraInteractor$app_snapbleReleaseFactory create(
      CameraModule module, Provider<CameraInteractor> interactorProvider) {
    return new CameraModule_ProvideCameraInteractor$app_snapbleReleaseFactory(
        module, interactorProvider);
  }

  public static ICameraInteractor proxyProvideCameraInteractor$app_snapbleRelease(
      CameraModule instance, CameraInteractor interactor) {
    // If the module returns null, a NullPointerException with this message is thrown at once.
    return Preconditions.checkNotNull(
        instance.provideCameraInteractor$app_snapbleRelease(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
