/*
 * Given a page number, builds a list-comment request from the fragment's eventId and that page,
 * and hands it to the presenter.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.param.comment.CommentRequest

internal class LoadMoreCommentAction(private val fragment: ExploreEventFragment) :
    (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.presenter.pPerformServerGetListEventComment(
            CommentRequest.ListCommentParam(
                fragment.eventId,
                page
            )
        )
    }
}
