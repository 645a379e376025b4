/*
 * Builds FrgEditImagesContract objects for dependency injection by taking a PreferenceHelper and
 * an AppApiHelper from their providers and passing both to the constructor. get delegates to the
 * static provideInstance, so the graph and any direct caller of provideInstance share one
 * construction path. create wraps the two providers into a factory, and newFrgEditImagesContract
 * skips providers for callers that already hold both helpers.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgEditImagesContract_Factory implements Factory<FrgEditImagesContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgEditImagesContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgEditImagesContract get() {
    // Each call builds a new contract and nothing is cached here, so whether helpers are shared
    // depends only on what the supplied providers return.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgEditImagesContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FrgEditImagesContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgEditImagesContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FrgEditImagesContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgEditImagesContract newFrgEditImagesContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new FrgEditImagesContract(preferenceHelper, apiHelper);
  }
}
