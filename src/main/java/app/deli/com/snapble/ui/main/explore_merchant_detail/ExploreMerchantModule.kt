/*
 * Tells Dagger which implementations to hand out for the explore-merchant screen's contract and
 * presenter interfaces. Each provider takes the concrete object, which Dagger must be able to
 * build, and returns it unchanged as its interface type.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail

import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.ExploreMerchantContract
import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.ExploreMerchantPresenter
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.IExploreMerchantPresenter
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.IExploreMerchantView
import dagger.Module
import dagger.Provides

@Module
class ExploreMerchantModule {
    @Provides
    internal fun provideExploreMerchantContract(contract: ExploreMerchantContract): IExploreMerchantContract = contract

    /**
     * The presenter is bound with its generic arguments fixed to the view and contract interfaces.
     */
    @Provides
    internal fun provideExploreMerchantPresenter(presenter: ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>)
            : IExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract> = presenter
}
