/*
 * Builds LoginInteractor objects. get() asks the stored providers for a PreferenceHelper and an
 * AppApiHelper and passes both to the constructor, so every call produces a new interactor.
 */
package app.deli.com.snapble.ui.login.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public LoginInteractor_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public LoginInteractor get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Each call queries both providers afresh and then constructs the interactor from what they
   * return.
   */
  public static LoginInteractor provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new LoginInteractor(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  /**
   * Stores the providers without calling them; construction waits until get().
   */
  public static LoginInteractor_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new LoginInteractor_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Constructs from dependencies the caller already holds, skipping the providers.
   */
  public static LoginInteractor newLoginInteractor(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new LoginInteractor(preferenceHelper, apiHelper);
  }
}
