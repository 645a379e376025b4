/*
 * Turns FrgOtherProfileModule's presenter provides-method into a Dagger Factory that serves the
 * presenter under its interface type. get() resolves a concrete FrgOtherProfilePresenter, with
 * both type arguments fixed to the view and contract interfaces, and passes it to the module
 * method. It returns whatever that method yields. A null return is rejected, so anyone asking for
 * IFrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> gets a non-null
 * object.
 */
package app.deli.com.snapble.ui.main.frg_other_profile;

import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter;
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.IFrgOtherProfilePresenter;
import app.deli.com.snapble.ui.main.frg_other_profile.view.IFrgOtherProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgOtherProfileModule_ProvideFrgOtherProfilePresenter$app_snapbleReleaseFactory implements Factory<IFrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> {
  private final FrgOtherProfileModule module;

  /**
   * The type arguments here must match the module method's parameter exactly, because the resolved
   * presenter is passed straight to it.
   */
  private final Provider<FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> presenterProvider;

  public FrgOtherProfileModule_ProvideFrgOtherProfilePresenter$app_snapbleReleaseFactory(
      FrgOtherProfileModule module,
      Provider<FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> provideInstance(
      FrgOtherProfileModule module,
      Provider<FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> presenterProvider) {
    // Each call resolves a presenter and runs the module method again; any sharing depends on the
    // provider's binding.
    return proxyProvideFrgOtherProfilePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgOtherProfileModule_ProvideFrgOtherProfilePresenter$app_snapbleReleaseFactory create(
      FrgOtherProfileModule module,
      Provider<FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>> presenterProvider) {
    return new FrgOtherProfileModule_ProvideFrgOtherProfilePresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> proxyProvideFrgOtherProfilePresenter$app_snapbleRelease(
      FrgOtherProfileModule instance,
      FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> presenter) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFrgOtherProfilePresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
