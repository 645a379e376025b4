/*
 * Builds SharePostInteractor instances from a PreferenceHelper and an AppApiHelper for Dagger.
 * get() hands off to provideInstance, which takes one value from each stored provider and passes
 * them to the constructor in that order. create wraps the providers in a new factory, and
 * newSharePostInteractor builds an interactor directly from helpers that already exist.
 */
package app.deli.com.snapble.ui.main.share_post.interactor;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePostInteractor_Factory implements Factory<SharePostInteractor> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SharePostInteractor_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SharePostInteractor get() {
    // Each call reads both providers again. Whether the result shares helpers with earlier results
    // therefore depends on how those two providers are bound.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SharePostInteractor provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new SharePostInteractor(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SharePostInteractor_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new SharePostInteractor_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static SharePostInteractor newSharePostInteractor(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new SharePostInteractor(preferenceHelper, apiHelper);
  }
}
