/*
 * Supplies IVerifyCodeInteractor by taking a concrete VerifyCodeInteractor from its provider and
 * returning what VerifyCodeModule's provide method makes of it. The call path runs from get to
 * provideInstance and then to the static proxy, which adds the null check.
 */
package app.deli.com.snapble.ui.verify_code;

import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor;
import app.deli.com.snapble.ui.verify_code.interactor.VerifyCodeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyCodeModule_ProvideVerifyCodeInteractor$app_snapbleReleaseFactory implements Factory<IVerifyCodeInteractor> {
  private final VerifyCodeModule module;

  /**
   * Source of the concrete interactor, resolved afresh each time get is called.
   */
  private final Provider<VerifyCodeInteractor> interactorProvider;

  public VerifyCodeModule_ProvideVerifyCodeInteractor$app_snapbleReleaseFactory(
      VerifyCodeModule module, Provider<VerifyCodeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IVerifyCodeInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static IVerifyCodeInteractor provideInstance(VerifyCodeModule module,
      Provider<VerifyCodeInteractor> interactorProvider) {
    // The interactor is built before the module method is invoked, so a failure while building it
    // surfaces directly from get.
    return proxyProvideVerifyCodeInteractor$app_snapbleRelease(module, interactorProvider.get());
  }

  public static VerifyCodeModule_ProvideVerifyCodeInteractor$app_snapbleReleaseFactory create(
      VerifyCodeModule module, Provider<VerifyCodeInteractor> interactorProvider) {
    return new VerifyCodeModule_ProvideVerifyCodeInteractor$app_snapbleReleaseFactory(module, interactorProvider);
  }

  public static IVerifyCodeInteractor proxyProvideVerifyCodeInteractor$app_snapbleRelease(
      VerifyCodeModule instance, VerifyCodeInteractor interactor) {
    // A null returned by the module method throws a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideVerifyCodeInteractor$app_snapbleRelease(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
