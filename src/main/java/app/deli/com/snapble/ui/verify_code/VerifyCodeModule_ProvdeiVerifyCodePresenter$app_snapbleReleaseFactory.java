/*
 * Exposes the verify-code presenter under its interface type, with IVerifyCodeView and
 * IVerifyCodeInteractor as type arguments. It does this by handing a concrete VerifyCodePresenter
 * to VerifyCodeModule's provdeiVerifyCodePresenter$app_snapbleRelease method. The create method
 * pairs a module with a presenter provider. Each get runs provideInstance, which resolves the
 * presenter and passes it to the static proxy. The proxy calls the module and fails if the result
 * is null.
 */
package app.deli.com.snapble.ui.verify_code;

import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor;
import app.deli.com.snapble.ui.verify_code.presenter.IVerifyCodePresenter;
import app.deli.com.snapble.ui.verify_code.presenter.VerifyCodePresenter;
import app.deli.com.snapble.ui.verify_code.view.IVerifyCodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyCodeModule_ProvdeiVerifyCodePresenter$app_snapbleReleaseFactory implements Factory<IVerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> {
  /**
   * The module instance is held because its provide method is an instance method, called once per
   * get.
   */
  private final VerifyCodeModule module;

  private final Provider<VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> presenterProvider;

  public VerifyCodeModule_ProvdeiVerifyCodePresenter$app_snapbleReleaseFactory(
      VerifyCodeModule module,
      Provider<VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IVerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IVerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor> provideInstance(
      VerifyCodeModule module,
      Provider<VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> presenterProvider) {
    // One presenter is resolved per call; its sharing across calls is governed by the provider's
    // scope.
    return proxyProvdeiVerifyCodePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static VerifyCodeModule_ProvdeiVerifyCodePresenter$app_snapbleReleaseFactory create(
      VerifyCodeModule module,
      Provider<VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> presenterProvider) {
    return new VerifyCodeModule_ProvdeiVerifyCodePresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IVerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor> proxyProvdeiVerifyCodePresenter$app_snapbleRelease(
      VerifyCodeModule instance, VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor> presenter) {
    // Because the proxy is public and static, code that already holds a presenter can apply the
    // same module method and null check without going through a provider. A null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provdeiVerifyCodePresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
