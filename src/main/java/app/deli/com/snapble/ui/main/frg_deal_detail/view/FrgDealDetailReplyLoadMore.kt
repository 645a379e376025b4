/*
 * Page loader for one comment's replies: for the given page, asks the presenter for replies under
 * the captured comment's uuid, within this deal.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.CallBackData

class FrgDealDetailReplyLoadMore(
    private val frg: FrgDealDetail,
    private val comment: CommentData,
    private val callback: CallBackData
) : (Int) -> Unit {
    /**
     * The row position is read from the captured callback each time a page is requested, and sent
     * with the request.
     */
    override fun invoke(page: Int) {
        frg.presenter.pPerformServerGetListDealReply(
            CommentRequest.ListReplyViaCommentParam(
                frg.dealId,
                comment.uuid,
                page,
                callback.position
            )
        )
    }
}
