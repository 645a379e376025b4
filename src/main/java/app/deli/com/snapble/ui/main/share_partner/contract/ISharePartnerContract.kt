/*
 * Declares the two share-partner network calls the presenter uses: one fetches partner details by
 * id as an EventResponse, the other fetches mini partner details from a request parameter.
 */
package app.deli.com.snapble.ui.main.share_partner.contract

import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.share_partner.param.SharePartnerRequest
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerResponse
import io.reactivex.Observable

interface ISharePartnerContract: ICoreInteractor {

    fun iServerGetDetailPartnerInfo(partnerId: String): Observable<EventResponse>

    fun iPerformServerGetDetailMiniPartner(request: SharePartnerRequest.DetailMiniPartnerParam): Observable<DetailMiniPartnerResponse>
}
