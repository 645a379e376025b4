/*
 * Declares the two network reads the share-promotion presenter needs. Each returns an RxJava
 * Observable rather than a finished result, so the caller decides when the request runs by
 * subscribing.
 */
package app.deli.com.snapble.ui.main.share_promotion.contract

import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.share_promotion.param.SharePromotionRequest
import app.deli.com.snapble.ui.main.share_promotion.response.DetailMiniPromotionResponse
import io.reactivex.Observable

interface ISharePromotionContract : ICoreInteractor {
    fun iGetDetailPromotion(promotionId: String): Observable<PromotionResponse>

    fun iPerformServerGetDetailMiniPromotion(request: SharePromotionRequest.DetailMiniPromotionParam): Observable<DetailMiniPromotionResponse>
}
