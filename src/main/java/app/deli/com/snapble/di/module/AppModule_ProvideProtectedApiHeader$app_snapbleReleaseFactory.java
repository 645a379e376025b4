/*
 * Builds the protected API header from an API key string and a PreferenceHelper through AppModule.
 * Each get() fetches the key, then the helper, then calls the module method, so a new header
 * request reads both providers again. Because apiKeyProvider is typed only as a String provider,
 * passing another String provider here would still compile and silently put the wrong value into
 * the header.
 */
package app.deli.com.snapble.di.module;

import app.deli.com.snapble.data.network.ApiHeader;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProtectedApiHeader$app_snapbleReleaseFactory implements Factory<ApiHeader.ProtectedApiHeader> {
  private final AppModule module;

  /**
   * Must be the provider of the API key itself; its type alone does not tell the key apart from
   * other strings.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideProtectedApiHeader$app_snapbleReleaseFactory(AppModule module, Provider<String> apiKeyProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ApiHeader.ProtectedApiHeader get() {
    return provideInstance(module, apiKeyProvider, preferenceHelperProvider);
  }

  public static ApiHeader.ProtectedApiHeader provideInstance(AppModule module, Provider<String> apiKeyProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
    // The key is fetched before the helper; both are passed to the module in that order.
    return proxyProvideProtectedApiHeader$app_snapbleRelease(module, apiKeyProvider.get(), preferenceHelperProvider.get());
  }

  public static AppModule_ProvideProtectedApiHeader$app_snapbleReleaseFactory create(AppModule module, Provider<String> apiKeyProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvideProtectedApiHeader$app_snapbleReleaseFactory(module, apiKeyProvider, preferenceHelperProvider);
  }

  public static ApiHeader.ProtectedApiHeader proxyProvideProtectedApiHeader$app_snapbleRelease(AppModule instance, String apiKey, PreferenceHelper preferenceHelper) {
    // A null header from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProtectedApiHeader$app_snapbleRelease(apiKey, preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
