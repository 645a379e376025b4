/*
 * Builds PreviewImageContract objects from a PreferenceHelper and an AppApiHelper. get() fetches
 * both from their providers and calls the constructor, so each call makes a new contract.
 * newPreviewImageContract does the same with values the caller already holds, and create wraps the
 * two providers in a factory.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewImageContract_Factory implements Factory<PreviewImageContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public PreviewImageContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PreviewImageContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static PreviewImageContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper is fetched before the API helper, matching the constructor's parameter
    // order, which newPreviewImageContract follows too.
    return new PreviewImageContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static PreviewImageContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new PreviewImageContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static PreviewImageContract newPreviewImageContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new PreviewImageContract(preferenceHelper, apiHelper);
  }
}
