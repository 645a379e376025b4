/*
 * Supplies the ILoginPresenter binding typed to ILoginView and ILoginInteractor. get() fetches a
 * concrete LoginPresenter from its provider and hands it to the module's provideLoginPresenter
 * method, returning that method's result under the interface type. The module is held directly,
 * and the presenter is obtained again through the provider on every call.
 */
package app.deli.com.snapble.ui.login;

import app.deli.com.snapble.ui.login.contract.ILoginInteractor;
import app.deli.com.snapble.ui.login.presenter.ILoginPresenter;
import app.deli.com.snapble.ui.login.presenter.LoginPresenter;
import app.deli.com.snapble.ui.login.view.ILoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginPresenter$app_snapbleReleaseFactory
    implements Factory<ILoginPresenter<ILoginView, ILoginInteractor>> {
  private final LoginActivityModule module;

  /**
   * Yields the concrete presenter with the same ILoginView and ILoginInteractor type arguments as
   * the returned interface, so no cast is needed between them.
   */
  private final Provider<LoginPresenter<ILoginView, ILoginInteractor>> presenterProvider;

  public LoginActivityModule_ProvideLoginPresenter$app_snapbleReleaseFactory(
      LoginActivityModule module,
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILoginPresenter<ILoginView, ILoginInteractor> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ILoginPresenter<ILoginView, ILoginInteractor> provideInstance(
      LoginActivityModule module,
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> presenterProvider) {
    // The provider runs before the module method, so any failure while obtaining the presenter
    // surfaces here, before the null check.
    return proxyProvideLoginPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static LoginActivityModule_ProvideLoginPresenter$app_snapbleReleaseFactory create(
      LoginActivityModule module,
      Provider<LoginPresenter<ILoginView, ILoginInteractor>> presenterProvider) {
    return new LoginActivityModule_ProvideLoginPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below instead of
   * reaching the caller.
   */
  public static ILoginPresenter<ILoginView, ILoginInteractor>
      proxyProvideLoginPresenter$app_snapbleRelease(
          LoginActivityModule instance, LoginPresenter<ILoginView, ILoginInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
