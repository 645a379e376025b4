/*
 * Implements the share-partner calls by forwarding each one to AppApiHelper, without changing the
 * request or the returned Observable. Both helpers go straight to CoreInteractor, which exposes
 * apiHelper here. Nothing in this class subscribes or picks threads; SharePartnerPresenter passes
 * each Observable to runApi.
 */
package app.deli.com.snapble.ui.main.share_partner.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.share_partner.param.SharePartnerRequest
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerResponse
import io.reactivex.Observable
import javax.inject.Inject

class SharePartnerContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), ISharePartnerContract {

    override fun iServerGetDetailPartnerInfo(partnerId: String): Observable<EventResponse> {
        return apiHelper.performServerGetDetailPartner(partnerId)
    }

    override fun iPerformServerGetDetailMiniPartner(request: SharePartnerRequest.DetailMiniPartnerParam): Observable<DetailMiniPartnerResponse> {
        return apiHelper.performServerGetDetailMiniPartner(request)
    }

}
