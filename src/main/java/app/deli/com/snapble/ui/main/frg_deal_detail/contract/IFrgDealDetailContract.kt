/*
 * Declares the data operations the deal detail screen needs on top of the core interactor. These
 * are three deal lookups keyed by a DealRequest, buying and using promotions, listing comments and
 * their replies, and creating, editing and deleting comments. Every operation returns an RxJava
 * Observable, leaving when and on which thread the request runs to whoever subscribes.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.contract

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.deal.DealLocationResponse
import app.deli.com.snapble.data.network.response.deal.DealResponse
import app.deli.com.snapble.data.network.response.deal.DealSuggestionResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import io.reactivex.Observable

interface IFrgDealDetailContract : ICoreInteractor {

    fun performServerGetDetailDeal(deal: DealRequest): Observable<DealResponse>

    fun performServerGetDetailDealSuggestion(deal: DealRequest): Observable<DealSuggestionResponse>

    fun performServerGetDetailDealLocation(deal: DealRequest): Observable<DealLocationResponse>

    /**
     * Takes only an id string rather than a DealRequest, so no location, page or start time goes
     * with the purchase.
     */
    fun iBuyPromotion(promotionId: String): Observable<PromotionResponse>

    fun performServerGetUseMyPromotion(deal: DealRequest): Observable<MyPromoCodeResponse>

    fun iPerformServerGetListDealComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>
    /**
     * Replies come back in the same ListCommentResponse type as top-level comments.
     */
    fun iPerformServerGetListDealReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse>
    fun iPerformServerPostDealNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>
    fun iPerformServerPutDealEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>
    fun iPerformServerPostDealDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>
}
