/*
 * Builds SplashInteractor objects from a PreferenceHelper and an AppApiHelper. get and
 * provideInstance resolve both dependencies from their providers on every call and construct a
 * fresh interactor. newSplashInteractor does the same with values the caller has already resolved.
 */
package app.deli.com.snapble.ui.splash.interactor;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashInteractor_Factory implements Factory<SplashInteractor> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SplashInteractor_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SplashInteractor get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SplashInteractor provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is resolved before the API helper, matching the constructor's argument
    // order. Nothing is cached here, so two calls to get construct two separate interactors.
    return new SplashInteractor(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SplashInteractor_Factory create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new SplashInteractor_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static SplashInteractor newSplashInteractor(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new SplashInteractor(preferenceHelper, apiHelper);
  }
}
