/*
 * Builds ShareEventInteractor objects for Dagger. get() fetches a PreferenceHelper and an
 * AppApiHelper from its providers and passes them to the constructor, preference helper first. The
 * static create and provideInstance helpers let wiring code work without a factory instance, and
 * newShareEventInteractor takes ready dependencies and skips the providers.
 */
package app.deli.com.snapble.ui.main.share_event.interactor;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareEventInteractor_Factory implements Factory<ShareEventInteractor> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ShareEventInteractor_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ShareEventInteractor get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareEventInteractor provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Each call asks both providers again and builds a fresh interactor. Any reuse comes from a
    // scope applied outside this class.
    return new ShareEventInteractor(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ShareEventInteractor_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ShareEventInteractor_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ShareEventInteractor newShareEventInteractor(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new ShareEventInteractor(preferenceHelper, apiHelper);
  }
}
