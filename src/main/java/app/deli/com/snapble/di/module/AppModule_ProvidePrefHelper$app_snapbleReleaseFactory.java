/*
 * Exposes an AppPreferenceHelper as the PreferenceHelper type through AppModule. Each get()
 * fetches the concrete helper from its provider and hands it to the module method, whose result is
 * injected wherever PreferenceHelper is requested. Whether every injection sees the same helper
 * depends on the provider passed in, since get() simply asks it each time.
 */
package app.deli.com.snapble.di.module;

import app.deli.com.snapble.data.preferences.AppPreferenceHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefHelper$app_snapbleReleaseFactory implements Factory<PreferenceHelper> {
  private final AppModule module;

  private final Provider<AppPreferenceHelper> appPreferenceHelperProvider;

  public AppModule_ProvidePrefHelper$app_snapbleReleaseFactory(AppModule module, Provider<AppPreferenceHelper> appPreferenceHelperProvider) {
    this.module = module;
    this.appPreferenceHelperProvider = appPreferenceHelperProvider;
  }

  @Override
  public PreferenceHelper get() {
    return provideInstance(module, appPreferenceHelperProvider);
  }

  public static PreferenceHelper provideInstance(AppModule module, Provider<AppPreferenceHelper> appPreferenceHelperProvider) {
    // The concrete helper is resolved first and then passed to the module, which decides what
    // PreferenceHelper to return.
    return proxyProvidePrefHelper$app_snapbleRelease(module, appPreferenceHelperProvider.get());
  }

  public static AppModule_ProvidePrefHelper$app_snapbleReleaseFactory create(AppModule module, Provider<AppPreferenceHelper> appPreferenceHelperProvider) {
    return new AppModule_ProvidePrefHelper$app_snapbleReleaseFactory(module, appPreferenceHelperProvider);
  }

  public static PreferenceHelper proxyProvidePrefHelper$app_snapbleRelease(AppModule instance, AppPreferenceHelper appPreferenceHelper) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePrefHelper$app_snapbleRelease(appPreferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
