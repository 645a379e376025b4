/*
 * Supplies the IExplorePresenter binding by passing a concrete ExplorePresenter through
 * ExploreModule's provide method, which returns it typed as the interface. get() goes through
 * provideInstance to the proxy method. Code that depends on IExplorePresenter therefore gets
 * whatever the module returns, not the concrete type directly.
 */
package app.deli.com.snapble.ui.main.explore;

import app.deli.com.snapble.ui.main.explore.contract.IExploreContract;
import app.deli.com.snapble.ui.main.explore.presenter.ExplorePresenter;
import app.deli.com.snapble.ui.main.explore.presenter.IExplorePresenter;
import app.deli.com.snapble.ui.main.explore.view.IExploreView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreModule_ProvideExplorePresenter$app_snapbleReleaseFactory implements Factory<IExplorePresenter<IExploreView, IExploreContract>> {
  private final ExploreModule module;

  /**
   * The type arguments are fixed to IExploreView and IExploreContract so that they match the
   * interface type this binding exposes.
   */
  private final Provider<ExplorePresenter<IExploreView, IExploreContract>> presenterProvider;

  public ExploreModule_ProvideExplorePresenter$app_snapbleReleaseFactory(final ExploreModule module, final Provider<ExplorePresenter<IExploreView, IExploreContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IExplorePresenter<IExploreView, IExploreContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IExplorePresenter<IExploreView, IExploreContract> provideInstance(final ExploreModule module, final Provider<ExplorePresenter<IExploreView, IExploreContract>> presenterProvider) {
    // A presenter is obtained from the provider before the module method runs. Whether each call
    // gets a new presenter therefore depends on that provider.
    return proxyProvideExplorePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ExploreModule_ProvideExplorePresenter$app_snapbleReleaseFactory create(final ExploreModule module, final Provider<ExplorePresenter<IExploreView, IExploreContract>> presenterProvider) {
    return new ExploreModule_ProvideExplorePresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IExplorePresenter<IExploreView, IExploreContract> proxyProvideExplorePresenter$app_snapbleRelease(
      final ExploreModule instance, final ExplorePresenter<IExploreView, IExploreContract> presenter) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than handing null to consumers.
    return Preconditions.checkNotNull(instance.provideExplorePresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
