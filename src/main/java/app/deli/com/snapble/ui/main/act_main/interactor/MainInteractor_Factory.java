/*
 * Builds a MainInteractor from three dependencies: an Android Context, a PreferenceHelper and an
 * AppApiHelper. get() asks each provider once and calls the constructor with the results, so every
 * call creates a new MainInteractor, while the helpers it receives are shared only if their
 * providers share them. newMainInteractor gives the same construction to callers that already hold
 * the three objects.
 */
package app.deli.com.snapble.ui.main.act_main.interactor;

import android.content.Context;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public MainInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MainInteractor get() {
    // Reads the stored providers and then uses the static builder, so instance and static paths
    // build the same object.
    return provideInstance(contextProvider, preferenceHelperProvider, apiHelperProvider);
  }

  public static MainInteractor provideInstance(
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Java evaluates the arguments left to right, so the providers are queried in order: context
    // first, then preferences, then the API helper.
    return new MainInteractor(contextProvider.get(), preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static MainInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new MainInteractor_Factory(contextProvider, preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Skips the providers entirely, which is useful when the dependencies were obtained some other
   * way.
   */
  public static MainInteractor newMainInteractor(
      Context context, PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new MainInteractor(context, preferenceHelper, apiHelper);
  }
}
