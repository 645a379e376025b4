/*
 * Fills SplashActivity's presenter field on an activity instance that already exists, since the
 * activity is not built through a constructor call here. injectMembers fetches one presenter from
 * the provider and assigns it through injectPresenter.
 */
package app.deli.com.snapble.ui.splash.view;

import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor;
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter<ISplashView, ISplashInteractor>> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter<ISplashView, ISplashInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter<ISplashView, ISplashInteractor>> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashActivity instance,
      SplashPresenter<ISplashView, ISplashInteractor> presenter) {
    // The field is written directly, so it must stay non-private. Each injectMembers call replaces
    // any earlier value with a newly resolved presenter.
    instance.presenter = presenter;
  }
}
