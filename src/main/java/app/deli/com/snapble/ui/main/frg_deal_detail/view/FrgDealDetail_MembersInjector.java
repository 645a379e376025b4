/*
 * Fills the presenter field of an FrgDealDetail instance. injectMembers takes a presenter from the
 * stored provider and hands it to the static injectPresenter, which can also be called directly
 * with a presenter already built. The presenter's type arguments are fixed to IFrgDealDetailView
 * and IFrgDealDetailContract.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view;

import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract;
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.FrgDealDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgDealDetail_MembersInjector implements MembersInjector<FrgDealDetail> {
  private final Provider<FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>>
      presenterProvider;

  public FrgDealDetail_MembersInjector(
      Provider<FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgDealDetail> create(
      Provider<FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>>
          presenterProvider) {
    return new FrgDealDetail_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgDealDetail instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FrgDealDetail instance,
      FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract> presenter) {
    // This is a plain field write, so presenter cannot be private, and any value it held before is
    // replaced.
    instance.presenter = presenter;
  }
}
