/*
 * Exposes the background-selection presenter under its interface type
 * IRegisterSelectBackgroundPresenter, parameterised with the view and contract interfaces. A
 * provider yields the concrete RegisterSelectBackgroundPresenter; provideInstance resolves it and
 * passes it, together with the stored module, to the static proxy. The proxy calls the module's
 * provide method and null-checks the result. Each get() therefore resolves the concrete presenter
 * anew and returns whatever the module hands back.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background;

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.IRegisterSelectBackgroundPresenter;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.RegisterSelectBackgroundPresenter;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.IRegisterSelectBackgroundView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundPresenter$app_snapbleReleaseFactory implements Factory<IRegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> {
  /**
   * Kept for the factory's lifetime; its provide method decides which object is returned.
   */
  private final RegisterSelectBackgroundModule module;

  /**
   * Yields the concrete presenter with the same view and contract type arguments that the
   * interface binding uses.
   */
  private final Provider<RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> presenterProvider;

  public RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundPresenter$app_snapbleReleaseFactory(
      RegisterSelectBackgroundModule module,
      Provider<RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IRegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract> get() {
    // No caching happens here, so repeated calls each go through the provider and the module
    // again.
    return provideInstance(module, presenterProvider);
  }

  public static IRegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract> provideInstance(
      RegisterSelectBackgroundModule module,
      Provider<RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> presenterProvider) {
    // The concrete presenter is resolved before the module is invoked, so any failure inside that
    // provider surfaces here.
    return proxyProvideRegisterSelectBackgroundPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundPresenter$app_snapbleReleaseFactory create(
      RegisterSelectBackgroundModule module,
      Provider<RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> presenterProvider) {
    return new RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  /**
   * Static so that callers holding a module and a presenter can reach the provide method without a
   * factory instance.
   */
  public static IRegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract> proxyProvideRegisterSelectBackgroundPresenter$app_snapbleRelease(
      RegisterSelectBackgroundModule instance,
      RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract> presenter) {
    // A null from the module method raises an exception carrying this message, so get() never
    // yields null.
    return Preconditions.checkNotNull(instance.provideRegisterSelectBackgroundPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
