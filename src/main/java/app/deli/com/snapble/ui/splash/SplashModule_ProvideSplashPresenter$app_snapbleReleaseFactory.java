/*
 * Binds the splash presenter interface, typed with ISplashView and ISplashInteractor, to a
 * concrete SplashPresenter through SplashModule. The create method pairs a module instance with a
 * presenter provider. Each get then runs provideInstance, which fetches a presenter and routes it
 * through the static proxy. The proxy calls the module's provide method and rejects a null result.
 */
package app.deli.com.snapble.ui.splash;

import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor;
import app.deli.com.snapble.ui.splash.presenter.ISplashPresenter;
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter;
import app.deli.com.snapble.ui.splash.view.ISplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashPresenter$app_snapbleReleaseFactory implements Factory<ISplashPresenter<ISplashView, ISplashInteractor>> {
  private final SplashModule module;

  /**
   * Yields the concrete presenter with the same type arguments as the interface returned by get,
   * so the module method can return it as the interface without a cast.
   */
  private final Provider<SplashPresenter<ISplashView, ISplashInteractor>> presenterProvider;

  public SplashModule_ProvideSplashPresenter$app_snapbleReleaseFactory(SplashModule module,
      Provider<SplashPresenter<ISplashView, ISplashInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISplashPresenter<ISplashView, ISplashInteractor> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ISplashPresenter<ISplashView, ISplashInteractor> provideInstance(SplashModule module,
      Provider<SplashPresenter<ISplashView, ISplashInteractor>> presenterProvider) {
    // The presenter is resolved before the module method runs, so an exception thrown while
    // building it comes out of get unchanged.
    return proxyProvideSplashPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static SplashModule_ProvideSplashPresenter$app_snapbleReleaseFactory create(
      SplashModule module,
      Provider<SplashPresenter<ISplashView, ISplashInteractor>> presenterProvider) {
    return new SplashModule_ProvideSplashPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static ISplashPresenter<ISplashView, ISplashInteractor> proxyProvideSplashPresenter$app_snapbleRelease(
      SplashModule instance, SplashPresenter<ISplashView, ISplashInteractor> presenter) {
    // A null returned by the module method makes checkNotNull throw a NullPointerException with
    // this message rather than inject null.
    return Preconditions.checkNotNull(instance.provideSplashPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
