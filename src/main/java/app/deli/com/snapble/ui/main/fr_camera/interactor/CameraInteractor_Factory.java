/*
 * Creates CameraInteractor objects. Each get() resolves a PreferenceHelper and then an
 * AppApiHelper from the stored providers and passes both to the CameraInteractor constructor, so
 * every call yields a new interactor. create wraps the providers so the factory can be handed
 * around. newCameraInteractor builds an interactor from values already in hand.
 */
package app.deli.com.snapble.ui.main.fr_camera.interactor;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraInteractor_Factory implements Factory<CameraInteractor> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public CameraInteractor_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public CameraInteractor get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static CameraInteractor provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The providers are queried here at every call, so their scoping decides whether interactors
    // share helper objects.
    return new CameraInteractor(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static CameraInteractor_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new CameraInteractor_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Builds an interactor without going through any provider.
   */
  public static CameraInteractor newCameraInteractor(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new CameraInteractor(preferenceHelper, apiHelper);
  }
}
