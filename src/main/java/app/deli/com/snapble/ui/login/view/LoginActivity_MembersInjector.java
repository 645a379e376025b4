/*
 * Fills the presenter field of a LoginActivity. injectMembers asks the provider for a
 * LoginPresenter and assigns it straight to the activity's presenter field, which this code can
 * reach because it sits in the same package.
 */
package app.deli.com.snapble.ui.login.view;

import app.deli.com.snapble.ui.login.contract.ILoginInteractor;
import app.deli.com.snapble.ui.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment that replaces any presenter already stored there.
   */
  public static void injectPresenter(
      LoginActivity instance, LoginPresenter<ILoginView, ILoginInteractor> presenter) {
    instance.presenter = presenter;
  }
}
