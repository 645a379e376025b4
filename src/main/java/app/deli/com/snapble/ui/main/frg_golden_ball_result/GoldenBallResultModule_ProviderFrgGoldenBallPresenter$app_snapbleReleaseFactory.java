/*
 * Adapts GoldenBallResultModule's providerFrgGoldenBallPresenter$app_snapbleRelease method into a
 * Dagger Factory, so the concrete GoldenBallPresenter is exposed under its IGoldenBallPresenter
 * interface. get() passes the held module and provider to provideInstance, which resolves one
 * concrete presenter and hands it to the proxy method. The proxy calls the module method and
 * rejects a null result. create() builds the factory from a module and a provider.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result;

import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.GoldenBallPresenter;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.IGoldenBallPresenter;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.IFrgGoldenBallResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoldenBallResultModule_ProviderFrgGoldenBallPresenter$app_snapbleReleaseFactory implements Factory<IGoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> {
  /**
   * The module instance whose method runs on every get(); it is held because the providing method
   * is an instance method, not a static one.
   */
  private final GoldenBallResultModule module;

  private final Provider<GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> presenterProvider;

  public GoldenBallResultModule_ProviderFrgGoldenBallPresenter$app_snapbleReleaseFactory(
      GoldenBallResultModule module,
      Provider<GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IGoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IGoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact> provideInstance(
      GoldenBallResultModule module,
      Provider<GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> presenterProvider) {
    return proxyProviderFrgGoldenBallPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static GoldenBallResultModule_ProviderFrgGoldenBallPresenter$app_snapbleReleaseFactory create(
      GoldenBallResultModule module,
      Provider<GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> presenterProvider) {
    return new GoldenBallResultModule_ProviderFrgGoldenBallPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IGoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact> proxyProviderFrgGoldenBallPresenter$app_snapbleRelease(
      GoldenBallResultModule instance,
      GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact> presenter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, because the binding is not marked @Nullable; a non-null value is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.providerFrgGoldenBallPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
