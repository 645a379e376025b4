/*
 * Supplies the language id string from AppModule. Each get() calls the module method once through
 * provideInstance and the proxy, with nothing stored here.
 */
package app.deli.com.snapble.di.module;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLangId$app_snapbleReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideLangId$app_snapbleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyProvideLangId$app_snapbleRelease(module);
  }

  public static AppModule_ProvideLangId$app_snapbleReleaseFactory create(AppModule module) {
    return new AppModule_ProvideLangId$app_snapbleReleaseFactory(module);
  }

  public static String proxyProvideLangId$app_snapbleRelease(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideLangId$app_snapbleRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
