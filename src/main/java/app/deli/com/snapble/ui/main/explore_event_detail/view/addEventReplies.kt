/*
 * Appends converted replies to the discussion row whose uuid equals commentId and returns that
 * row's index counted among discussion rows only, not among all rows of listEvent.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

suspend fun ExploreEventFragment.addEventReplies(commentId: String, data: List<ReplyData>?) : Int {
    // Stays 0 when no discussion matches, the same value the first discussion yields.
    var indexChanged = 0
    val posts = listEvent
    val discussions = posts.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
    val discussion = discussions.firstOrNull { it.data.uuid == commentId }
    discussion?.let {
        // Nothing is added when the row has no replies list or data is null.
        it.data.replies?.let {
                postReply ->
            data?.let { replyData ->
                postReply.addAll(convertReplyDataToUI(replyData))
            }
        }
        val discussionItems = posts.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
        indexChanged  = discussionItems.indexOf(it)
    }
    return indexChanged
}
