/*
 * Adapts the app-wide network helper to the deal detail screen's interactor contract. Each method
 * passes its argument unchanged to one call on the inherited apiHelper and returns that call's
 * Observable as is. Deal detail, suggestion and location lookups take a DealRequest, and buying a
 * promotion takes a bare id string. The five comment operations each take the matching
 * CommentRequest parameter class. No scheduling, caching or error mapping happens here, so
 * subscribing, threading and handling failures all fall to the caller.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.contract

import app.deli.com.snapble.data.network.ApiHelper
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.deal.DealLocationResponse
import app.deli.com.snapble.data.network.response.deal.DealResponse
import app.deli.com.snapble.data.network.response.deal.DealSuggestionResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The AppApiHelper is handed to CoreInteractor as its ApiHelper type. The method bodies below use
 * the inherited apiHelper member, because a constructor parameter declared without val is not
 * visible inside functions.
 */
class FrgDealDetailContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, (apiHelper as ApiHelper)), IFrgDealDetailContract {

    override fun performServerGetDetailDeal(deal: DealRequest): Observable<DealResponse> = apiHelper.performServerGetDetailDeal(deal)

    /**
     * Forwards to the event suggestion call on the helper, whose name differs from this method's.
     */
    override fun performServerGetDetailDealSuggestion(deal: DealRequest): Observable<DealSuggestionResponse> = apiHelper.performServerGetDetailDealEventSuggestion(deal)

    override fun performServerGetDetailDealLocation(deal: DealRequest): Observable<DealLocationResponse> = apiHelper.performServerGetDetailDealLocation(deal)

    /**
     * The parameter is named dealId here but promotionId in the interface, so a named-argument
     * call must use the name that matches the static type it goes through.
     */
    override fun iBuyPromotion(dealId: String): Observable<PromotionResponse> = apiHelper.performServerBuyPromotion(dealId)

    override fun performServerGetUseMyPromotion(deal: DealRequest): Observable<MyPromoCodeResponse> = apiHelper.performServerGetUseMyPromotionCode(deal)

    override fun iPerformServerGetListDealComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> = apiHelper.performServerGetListDealComment(request)

    override fun iPerformServerGetListDealReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse> = apiHelper.performServerGetListDealReply(request)

    override fun iPerformServerPostDealNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> = apiHelper.performServerPostDealNewComment(request)

    override fun iPerformServerPutDealEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> = apiHelper.performServerPutDealEditComment(request)

    override fun iPerformServerPostDealDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> = apiHelper.performServerPostDealDeleteComment(request)
}
