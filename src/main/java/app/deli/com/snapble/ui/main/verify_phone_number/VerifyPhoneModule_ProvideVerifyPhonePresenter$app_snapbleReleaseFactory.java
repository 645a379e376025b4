/*
 * Supplies the IVerifyPhonePresenter binding, with the view type fixed to IVerifyPhoneView and the
 * contract type fixed to IVerifyPhoneContract. It asks presenterProvider for a concrete
 * VerifyPhonePresenter and hands it to the module's
 * provideVerifyPhonePresenter$app_snapbleRelease, returning whatever the module returns. get()
 * goes through provideInstance to the proxy method, and create builds the factory used to wire it
 * into the graph. Both fields are final, so one factory instance can answer any number of get()
 * calls.
 */
package app.deli.com.snapble.ui.main.verify_phone_number;

import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract;
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.IVerifyPhonePresenter;
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.VerifyPhonePresenter;
import app.deli.com.snapble.ui.main.verify_phone_number.view.IVerifyPhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final
class VerifyPhoneModule_ProvideVerifyPhonePresenter$app_snapbleReleaseFactory implements Factory<IVerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> {
  private final VerifyPhoneModule module;

  /**
   * The type arguments are pinned to the interface types, so this factory binds only that one
   * parameterization of the presenter. A presenter for a different view or contract type would
   * need its own binding.
   */
  private final Provider<VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> presenterProvider;

  public VerifyPhoneModule_ProvideVerifyPhonePresenter$app_snapbleReleaseFactory(
      VerifyPhoneModule module,
      Provider<VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IVerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IVerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract> provideInstance(
      VerifyPhoneModule module,
      Provider<VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> presenterProvider) {
    // A presenter is fetched from the provider on each call, so repeated get() calls yield
    // distinct presenters unless the provider is scoped.
    return proxyProvideVerifyPhonePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static VerifyPhoneModule_ProvideVerifyPhonePresenter$app_snapbleReleaseFactory create(
      VerifyPhoneModule module,
      Provider<VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> presenterProvider) {
    return new VerifyPhoneModule_ProvideVerifyPhonePresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IVerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract> proxyProvideVerifyPhonePresenter$app_snapbleRelease(
      VerifyPhoneModule instance,
      VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract> presenter) {
    // A null result from the module method becomes a NullPointerException carrying this message,
    // instead of a null presenter being injected.
    return Preconditions.checkNotNull(
        instance.provideVerifyPhonePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
