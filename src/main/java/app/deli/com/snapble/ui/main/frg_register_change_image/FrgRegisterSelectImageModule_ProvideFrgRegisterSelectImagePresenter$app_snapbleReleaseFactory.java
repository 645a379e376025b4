/*
 * Supplies the IFrgRegisterSelectImagePresenter binding, with the view and contract parameters
 * fixed to their interface types. It takes a concrete FrgRegisterSelectImagePresenter from
 * presenterProvider and passes it through the module's provide method. get calls provideInstance,
 * which resolves the provider once per call and hands the result to the proxy method; the proxy
 * calls the module and rejects a null return. The module reference is kept for the factory's
 * lifetime, so every request goes through the same module object, while the presenter itself comes
 * fresh from the provider each time.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image;

import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter;
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.IFrgRegisterSelectImagePresenter;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.IFrgRegisterSelectImageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImagePresenter$app_snapbleReleaseFactory implements Factory<IFrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>> {
  private final FrgRegisterSelectImageModule module;

  /**
   * Yields the concrete presenter type; the module method receives it and returns it under the
   * IFrgRegisterSelectImagePresenter interface that callers depend on.
   */
  private final Provider<FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>> presenterProvider;

  public FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImagePresenter$app_snapbleReleaseFactory(
      FrgRegisterSelectImageModule module,
      Provider<FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract> provideInstance(
      FrgRegisterSelectImageModule module,
      Provider<FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>> presenterProvider) {
    // presenterProvider.get() runs before the module method, so an error while building the
    // concrete presenter appears here and the module is never called.
    return proxyProvideFrgRegisterSelectImagePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImagePresenter$app_snapbleReleaseFactory create(
      FrgRegisterSelectImageModule module,
      Provider<FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>> presenterProvider) {
    // Only stores the module and provider; nothing is resolved until get is first called.
    return new FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImagePresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract> proxyProvideFrgRegisterSelectImagePresenter$app_snapbleRelease(
      FrgRegisterSelectImageModule instance,
      FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract> presenter) {
    // checkNotNull throws with the given message if the module returns null, because the binding
    // is not marked @Nullable; otherwise the same reference is returned.
    return Preconditions.checkNotNull(instance.provideFrgRegisterSelectImagePresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
