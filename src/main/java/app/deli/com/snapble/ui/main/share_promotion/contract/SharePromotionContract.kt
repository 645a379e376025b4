/*
 * Implements share-promotion data access by forwarding each call unchanged to the apiHelper
 * inherited from CoreInteractor. Nothing is cached or transformed here, so threading, retries and
 * error handling rest with whoever subscribes to the returned Observable.
 */
package app.deli.com.snapble.ui.main.share_promotion.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.share_promotion.param.SharePromotionRequest
import app.deli.com.snapble.ui.main.share_promotion.response.DetailMiniPromotionResponse
import io.reactivex.Observable
import javax.inject.Inject

class SharePromotionContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, apiHelper), ISharePromotionContract {

    override fun iGetDetailPromotion(promotionId: String): Observable<PromotionResponse> {
        // The id is passed through as given, with no blank or format check at this layer.
        return apiHelper.performServerGetDetailPromotion(promotionId)
    }

    override fun iPerformServerGetDetailMiniPromotion(request: SharePromotionRequest.DetailMiniPromotionParam): Observable<DetailMiniPromotionResponse> {
        return apiHelper.performServerGetDetailMiniPromotion(request)
    }
}
