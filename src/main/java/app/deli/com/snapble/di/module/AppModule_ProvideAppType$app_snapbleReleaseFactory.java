/*
 * Supplies the app type string from AppModule. get(), provideInstance and the proxy each end in
 * one call to the module method, made again on every request.
 */
package app.deli.com.snapble.di.module;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppType$app_snapbleReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideAppType$app_snapbleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyProvideAppType$app_snapbleRelease(module);
  }

  public static AppModule_ProvideAppType$app_snapbleReleaseFactory create(AppModule module) {
    return new AppModule_ProvideAppType$app_snapbleReleaseFactory(module);
  }

  public static String proxyProvideAppType$app_snapbleRelease(AppModule instance) {
    // Throws NullPointerException with this message when the module returns null, rather than
    // handing null on.
    return Preconditions.checkNotNull(
        instance.provideAppType$app_snapbleRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
