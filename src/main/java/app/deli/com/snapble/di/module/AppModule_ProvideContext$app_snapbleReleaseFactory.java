/*
 * Supplies the app Context by handing the Application from its provider to AppModule. get()
 * fetches the Application anew on each call and passes it to the module method, whose result
 * becomes the injected Context. The static proxy lets callers that already hold an Application
 * skip the provider.
 */
package app.deli.com.snapble.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContext$app_snapbleReleaseFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$app_snapbleReleaseFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module, Provider<Application> applicationProvider) {
    // The Application is resolved before the module is called, so a failing Application provider
    // fails this injection too.
    return proxyProvideContext$app_snapbleRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvideContext$app_snapbleReleaseFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$app_snapbleReleaseFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext$app_snapbleRelease(AppModule instance, Application application) {
    // A null Context from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideContext$app_snapbleRelease(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
