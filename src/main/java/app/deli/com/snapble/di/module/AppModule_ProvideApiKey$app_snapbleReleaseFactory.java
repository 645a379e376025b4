/*
 * Supplies the API key string from AppModule to Dagger. Each get() goes through provideInstance
 * and the proxy to the module's method, with no caching in this class.
 */
package app.deli.com.snapble.di.module;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiKey$app_snapbleReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideApiKey$app_snapbleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyProvideApiKey$app_snapbleRelease(module);
  }

  public static AppModule_ProvideApiKey$app_snapbleReleaseFactory create(AppModule module) {
    return new AppModule_ProvideApiKey$app_snapbleReleaseFactory(module);
  }

  public static String proxyProvideApiKey$app_snapbleRelease(AppModule instance) {
    // A null from the module throws NullPointerException with this message, so null is never
    // injected as the key.
    return Preconditions.checkNotNull(
        instance.provideApiKey$app_snapbleRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
