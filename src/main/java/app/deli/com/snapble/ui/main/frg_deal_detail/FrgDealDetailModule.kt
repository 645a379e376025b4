/*
 * Dagger module that binds the deal-detail contract and presenter interfaces to their concrete
 * classes. An injection point asking for IFrgDealDetailContract or the generic
 * IFrgDealDetailPresenter gets a FrgDealDetailContract or FrgDealDetailPresenter, which Dagger
 * must be able to construct.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail

import app.deli.com.snapble.ui.main.frg_deal_detail.contract.FrgDealDetailContract
import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.FrgDealDetailPresenter
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.IFrgDealDetailPresenter
import app.deli.com.snapble.ui.main.frg_deal_detail.view.IFrgDealDetailView
import dagger.Module
import dagger.Provides

@Module
class FrgDealDetailModule {

    @Provides
    internal fun provideFrgDealDetailContract(contract: FrgDealDetailContract): IFrgDealDetailContract = contract

    @Provides
    internal fun provideFrgDealDetailPresenter(presenter: FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>)
            : IFrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract> = presenter
}
