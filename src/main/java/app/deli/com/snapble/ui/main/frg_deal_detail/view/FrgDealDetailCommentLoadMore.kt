/*
 * Page loader for deal comments: given a page number, asks the presenter for that page of this
 * deal's comment list.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.data.network.param.comment.CommentRequest

class FrgDealDetailCommentLoadMore(private val frg: FrgDealDetail) : (Int) -> Unit {
    override fun invoke(page: Int) {
        frg.presenter.pPerformServerGetListDealComment(
            CommentRequest.ListCommentParam(
                frg.dealId,
                page
            )
        )
    }
}
