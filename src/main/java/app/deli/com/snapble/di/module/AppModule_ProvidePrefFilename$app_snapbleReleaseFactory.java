/*
 * Supplies the preference file name string from AppModule. Each get() calls the module again
 * through provideInstance and the proxy; nothing is cached between calls.
 */
package app.deli.com.snapble.di.module;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePrefFilename$app_snapbleReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePrefFilename$app_snapbleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyProvidePrefFilename$app_snapbleRelease(module);
  }

  public static AppModule_ProvidePrefFilename$app_snapbleReleaseFactory create(AppModule module) {
    return new AppModule_ProvidePrefFilename$app_snapbleReleaseFactory(module);
  }

  public static String proxyProvidePrefFilename$app_snapbleRelease(AppModule instance) {
    // A null name from the module throws NullPointerException with this message instead of passing
    // null on.
    return Preconditions.checkNotNull(
        instance.providePrefFilename$app_snapbleRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
