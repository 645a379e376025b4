/*
 * Supplies the splash screen's ISplashInteractor by taking a concrete SplashInteractor from a
 * provider and passing it through SplashModule's provide method. The call path runs from get to
 * the static provideInstance, which resolves one interactor, and then to the static proxy, which
 * calls the module and rejects a null result.
 */
package app.deli.com.snapble.ui.splash;

import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor;
import app.deli.com.snapble.ui.splash.interactor.SplashInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashInteractor$app_snapbleReleaseFactory implements Factory<ISplashInteractor> {
  private final SplashModule module;

  private final Provider<SplashInteractor> interactorProvider;

  public SplashModule_ProvideSplashInteractor$app_snapbleReleaseFactory(SplashModule module,
      Provider<SplashInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISplashInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static ISplashInteractor provideInstance(SplashModule module,
      Provider<SplashInteractor> interactorProvider) {
    // The provider is asked again on every call, so whether two injections share an interactor
    // depends on how that provider is scoped, not on this class.
    return proxyProvideSplashInteractor$app_snapbleRelease(module, interactorProvider.get());
  }

  public static SplashModule_ProvideSplashInteractor$app_snapbleReleaseFactory create(
      SplashModule module, Provider<SplashInteractor> interactorProvider) {
    return new SplashModule_ProvideSplashInteractor$app_snapbleReleaseFactory(module, interactorProvider);
  }

  public static ISplashInteractor proxyProvideSplashInteractor$app_snapbleRelease(
      SplashModule instance, SplashInteractor interactor) {
    // A null from the module method is not injected; checkNotNull throws a NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(instance.provideSplashInteractor$app_snapbleRelease(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
