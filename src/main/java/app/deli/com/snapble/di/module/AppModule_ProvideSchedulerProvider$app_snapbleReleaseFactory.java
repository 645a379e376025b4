/*
 * Supplies the SchedulerProvider from AppModule. Each get() calls the module method again through
 * provideInstance and the proxy, so sharing one instance is up to the module or a scoping wrapper.
 */
package app.deli.com.snapble.di.module;

import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static SchedulerProvider provideInstance(AppModule module) {
    return proxyProvideSchedulerProvider$app_snapbleRelease(module);
  }

  public static AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory(module);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider$app_snapbleRelease(AppModule instance) {
    // The module must return a value; a null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider$app_snapbleRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
