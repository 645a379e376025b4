/*
 * Declares what the share-partner view can ask its presenter to start. Results come back through
 * the view's callbacks rather than as return values, so both methods return Unit.
 */
package app.deli.com.snapble.ui.main.share_partner.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract
import app.deli.com.snapble.ui.main.share_partner.param.SharePartnerRequest
import app.deli.com.snapble.ui.main.share_partner.view.ISharePartnerView

interface ISharePartnerPresenter<V : ISharePartnerView, I : ISharePartnerContract> : ICorePresenter<V, I>{

    fun pServerGetDetailPartnerInfo(partnerId: String)

    fun pPerformServerGetDetailMiniPartner(request: SharePartnerRequest.DetailMiniPartnerParam)

}
