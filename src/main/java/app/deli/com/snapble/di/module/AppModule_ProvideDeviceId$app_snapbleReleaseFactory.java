/*
 * Supplies the device id string by passing a PreferenceHelper to AppModule, which derives the id
 * from it. Each get() fetches the helper from its provider and calls the module again, so the
 * value reflects the helper at that moment rather than one cached here.
 */
package app.deli.com.snapble.di.module;

import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceId$app_snapbleReleaseFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideDeviceId$app_snapbleReleaseFactory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, preferenceHelperProvider);
  }

  public static String provideInstance(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    // The helper is obtained first; a failure there fails the device id request as well.
    return proxyProvideDeviceId$app_snapbleRelease(module, preferenceHelperProvider.get());
  }

  public static AppModule_ProvideDeviceId$app_snapbleReleaseFactory create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvideDeviceId$app_snapbleReleaseFactory(module, preferenceHelperProvider);
  }

  public static String proxyProvideDeviceId$app_snapbleRelease(AppModule instance, PreferenceHelper preferenceHelper) {
    // A null id from the module throws NullPointerException with this message, so injection sites
    // never receive null.
    return Preconditions.checkNotNull(
        instance.provideDeviceId$app_snapbleRelease(preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
