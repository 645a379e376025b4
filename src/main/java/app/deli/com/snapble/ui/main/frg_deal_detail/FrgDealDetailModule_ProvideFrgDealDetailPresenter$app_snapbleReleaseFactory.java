/*
 * Exposes a FrgDealDetailPresenter through the IFrgDealDetailPresenter interface, with both
 * parameterized by IFrgDealDetailView and IFrgDealDetailContract. The factory holds the module and
 * a provider of the concrete presenter. get calls provideInstance, which pulls one presenter and
 * passes it to the proxy method. The proxy asks the module's
 * provideFrgDealDetailPresenter$app_snapbleRelease to return that presenter as the interface type.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail;

import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract;
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.FrgDealDetailPresenter;
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.IFrgDealDetailPresenter;
import app.deli.com.snapble.ui.main.frg_deal_detail.view.IFrgDealDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgDealDetailModule_ProvideFrgDealDetailPresenter$app_snapbleReleaseFactory implements Factory<IFrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>> {
  private final FrgDealDetailModule module;

  /**
   * Supplies the concrete presenter. Its own dependencies are resolved by that provider, not by
   * this factory.
   */
  private final Provider<FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>> presenterProvider;

  public FrgDealDetailModule_ProvideFrgDealDetailPresenter$app_snapbleReleaseFactory(
      FrgDealDetailModule module,
      Provider<FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract> provideInstance(
      FrgDealDetailModule module, Provider<FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>> presenterProvider) {
    // One presenter is requested per call, and reuse depends on the provider's scope.
    return proxyProvideFrgDealDetailPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgDealDetailModule_ProvideFrgDealDetailPresenter$app_snapbleReleaseFactory create(
      FrgDealDetailModule module,
      Provider<FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>> presenterProvider) {
    return new FrgDealDetailModule_ProvideFrgDealDetailPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract> proxyProvideFrgDealDetailPresenter$app_snapbleRelease(
      FrgDealDetailModule instance,
      FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract> presenter) {
    // A null from the module method raises a NullPointerException carrying this message, so
    // consumers of the interface binding never receive null.
    return Preconditions.checkNotNull(
        instance.provideFrgDealDetailPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
