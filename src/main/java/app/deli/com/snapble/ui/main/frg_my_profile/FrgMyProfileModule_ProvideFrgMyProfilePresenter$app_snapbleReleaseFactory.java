/*
 * Supplies the IFrgMyProfilePresenter interface binding for Dagger, parameterised by
 * IFrgMyProfileView and IFrgMyProfileContract. A concrete FrgMyProfilePresenter is taken from
 * presenterProvider and passed to the module's provideFrgMyProfilePresenter$app_snapbleRelease
 * method, whose result becomes the bound value. get and provideInstance share this path, and
 * create builds a reusable factory from a module and a provider.
 */
package app.deli.com.snapble.ui.main.frg_my_profile;

import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract;
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.FrgMyProfilePresenter;
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter;
import app.deli.com.snapble.ui.main.frg_my_profile.view.IFrgMyProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgMyProfileModule_ProvideFrgMyProfilePresenter$app_snapbleReleaseFactory
    implements Factory<IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> {
  private final FrgMyProfileModule module;

  /**
   * Whether repeated get calls return one presenter or many depends on how this provider's binding
   * is scoped; this factory adds no caching of its own.
   */
  private final Provider<FrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> presenterProvider;

  public FrgMyProfileModule_ProvideFrgMyProfilePresenter$app_snapbleReleaseFactory(
      FrgMyProfileModule module,
      Provider<FrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract> provideInstance(
      FrgMyProfileModule module,
      Provider<FrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> presenterProvider) {
    // The presenter is obtained before the module is called, so a failing presenter provider stops
    // the call before any module code runs.
    return proxyProvideFrgMyProfilePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgMyProfileModule_ProvideFrgMyProfilePresenter$app_snapbleReleaseFactory create(
      FrgMyProfileModule module,
      Provider<FrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>> presenterProvider) {
    return new FrgMyProfileModule_ProvideFrgMyProfilePresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract> proxyProvideFrgMyProfilePresenter$app_snapbleRelease(
      FrgMyProfileModule instance,
      FrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract> presenter) {
    // A null from the module method makes checkNotNull throw NullPointerException instead of
    // returning.
    return Preconditions.checkNotNull(
        instance.provideFrgMyProfilePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
