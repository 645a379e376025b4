/*
 * Declares the operations a presenter paired with an IFrgDealDetailView and IFrgDealDetailContract
 * must offer, on top of ICorePresenter. Deal operations take a DealRequest or a deal ID string,
 * and comment and reply operations each take their own nested CommentRequest type. None of them
 * returns a value.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.presenter

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.frg_deal_detail.view.IFrgDealDetailView

/**
 * V and C are bounded to the deal-detail view and contract, so an implementation can only be
 * paired with those types or their subtypes.
 */
interface IFrgDealDetailPresenter<V : IFrgDealDetailView, C : IFrgDealDetailContract> : ICorePresenter<V, C> {
    /**
     * This is the only operation that takes a bare ID string instead of a request object.
     */
    fun pPostBuyPromotion(dealID: String)
    fun pServerGetDealDetail(deal: DealRequest)
    fun pServerGetDealDetailSuggestion(deal: DealRequest)
    fun pServerGetDealDetailLocation(deal: DealRequest)
    fun pServerGetUseMyPromotion(deal: DealRequest)
    /**
     * Each comment operation takes a distinct nested CommentRequest type, so list, create, edit,
     * delete and reply requests cannot be swapped at compile time.
     */
    fun pPerformServerGetListDealComment(request: CommentRequest.ListCommentParam)
    fun pPerformServerPostDealNewComment(request: CommentRequest.CreateNewCommentParam)
    fun pPerformServerPutDealEditComment(request: CommentRequest.ModifiedNewCommentParam)
    fun pPerformServerPostDealDeleteComment(request: CommentRequest.DeleteCommentParam)
    fun pPerformServerGetListDealReply(request: CommentRequest.ListReplyViaCommentParam)
}
