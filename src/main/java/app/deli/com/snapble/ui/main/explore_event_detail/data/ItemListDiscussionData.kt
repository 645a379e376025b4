/*
 * Models discussion list rows: an empty-state row with optional title and image id, or a comment
 * row.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.comment.ReplyData

sealed class ItemListDiscussionData(val type: TypeItemDiscussionData) {

    class ItemEmpty(val title: String?, var imageId: Int?) :
        ItemListDiscussionData(TypeItemDiscussionData.ITEM_EMPTY)

    /**
     * commentId is fixed, but data is var, so a row's reply can be replaced in place.
     */
    class ItemDiscussion(val commentId: String, var data: ReplyData) :
        ItemListDiscussionData(TypeItemDiscussionData.ITEM_DISCUSSION)
}
