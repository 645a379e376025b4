/*
 * Builds CreatePostInteractor instances from a PreferenceHelper and an AppApiHelper. get() and
 * provideInstance take one of each from the stored providers and pass them to the constructor in
 * that order; newCreatePostInteractor does the same with values supplied directly.
 */
package app.deli.com.snapble.ui.main.fr_create_post.interactor;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostInteractor_Factory implements Factory<CreatePostInteractor> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<AppApiHelper> apiHelperProvider;

  public CreatePostInteractor_Factory(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public CreatePostInteractor get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static CreatePostInteractor provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // A new interactor is built on each call; the helpers it receives are whatever the providers
    // return, which may be shared instances if those providers are scoped.
    return new CreatePostInteractor(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static CreatePostInteractor_Factory create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new CreatePostInteractor_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Skips the providers, for callers that already hold both helpers.
   */
  public static CreatePostInteractor newCreatePostInteractor(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new CreatePostInteractor(preferenceHelper, apiHelper);
  }
}
