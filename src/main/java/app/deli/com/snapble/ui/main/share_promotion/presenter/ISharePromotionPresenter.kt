/*
 * Declares what the view can ask its presenter to start: a full promotion fetch by id, or a
 * mini-promotion fetch by request. Results reach the view through callbacks, not return values.
 */
package app.deli.com.snapble.ui.main.share_promotion.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract
import app.deli.com.snapble.ui.main.share_promotion.param.SharePromotionRequest
import app.deli.com.snapble.ui.main.share_promotion.view.ISharePromotionView

interface ISharePromotionPresenter<V : ISharePromotionView, I : ISharePromotionContract> :
    ICorePresenter<V, I> {
    fun pGetDetailPromotion(promotionId: String)

    fun performServerGetDetailMiniPromotion(request: SharePromotionRequest.DetailMiniPromotionParam)
}
