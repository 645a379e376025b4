/*
 * Binds the share-promotion presenter and data-access classes to their interfaces for Dagger.
 * Anything that asks for the interface type gets the concrete class, which Dagger builds through
 * its @Inject constructor.
 */
package app.deli.com.snapble.ui.main.share_promotion

import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract
import app.deli.com.snapble.ui.main.share_promotion.contract.SharePromotionContract
import app.deli.com.snapble.ui.main.share_promotion.presenter.ISharePromotionPresenter
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter
import app.deli.com.snapble.ui.main.share_promotion.view.ISharePromotionView
import dagger.Module
import dagger.Provides

@Module
class SharePromotionModule {
    /**
     * The presenter's type parameters are fixed to the base view and contract interfaces, so
     * consumers must ask for exactly this parameterized type.
     */
    @Provides
    internal fun provideSharePromotionPresenter(presenter: SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>)
            : ISharePromotionPresenter<ISharePromotionView, ISharePromotionContract> = presenter

    @Provides
    internal fun provideSharePromotionContract(contract: SharePromotionContract): ISharePromotionContract =
        contract
}
