/*
 * Binds the share-partner interfaces to their concrete classes so Dagger can build them from their
 * @Inject constructors; the contract binding supplies the presenter's contract argument.
 */
package app.deli.com.snapble.ui.main.share_partner

import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract
import app.deli.com.snapble.ui.main.share_partner.contract.SharePartnerContract
import app.deli.com.snapble.ui.main.share_partner.presenter.ISharePartnerPresenter
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter
import app.deli.com.snapble.ui.main.share_partner.view.ISharePartnerView
import dagger.Module
import dagger.Provides

@Module
class SharePartnerModule {

    /**
     * Dagger matches generic bindings on their full type, so these type arguments must equal the
     * ones the fragment injects.
     */
    @Provides
    internal fun provideSharePartnerPresenter(presenter: SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>)
            : ISharePartnerPresenter<ISharePartnerView, ISharePartnerContract> = presenter

    @Provides
    internal fun provideSharePartnerContract(contract: SharePartnerContract): ISharePartnerContract = contract


}
