/*
 * Supplies the ILoginInteractor binding. get() takes a LoginInteractor from the provider and
 * passes it through the module's provideLoginContract method, and that method's result is returned
 * under the interface type. The module instance is held directly rather than through a provider,
 * so every call goes to the same module object.
 */
package app.deli.com.snapble.ui.login;

import app.deli.com.snapble.ui.login.contract.ILoginInteractor;
import app.deli.com.snapble.ui.login.contract.LoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginContract$app_snapbleReleaseFactory
    implements Factory<ILoginInteractor> {
  private final LoginActivityModule module;

  private final Provider<LoginInteractor> contractProvider;

  public LoginActivityModule_ProvideLoginContract$app_snapbleReleaseFactory(
      LoginActivityModule module, Provider<LoginInteractor> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ILoginInteractor get() {
    return provideInstance(module, contractProvider);
  }

  public static ILoginInteractor provideInstance(
      LoginActivityModule module, Provider<LoginInteractor> contractProvider) {
    return proxyProvideLoginContract$app_snapbleRelease(module, contractProvider.get());
  }

  /**
   * Wraps the module and provider without invoking either.
   */
  public static LoginActivityModule_ProvideLoginContract$app_snapbleReleaseFactory create(
      LoginActivityModule module, Provider<LoginInteractor> contractProvider) {
    return new LoginActivityModule_ProvideLoginContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  /**
   * A null result from the module method is rejected with a NullPointerException carrying the
   * message below. Callers expecting an ILoginInteractor therefore never receive null from this
   * path.
   */
  public static ILoginInteractor proxyProvideLoginContract$app_snapbleRelease(
      LoginActivityModule instance, LoginInteractor contract) {
    return Preconditions.checkNotNull(
        instance.provideLoginContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
