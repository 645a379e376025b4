/*
 * Models the rows of the comment list as one sealed hierarchy of comment, share, reaction and
 * empty rows. Each subclass passes its TypeListCommentData to the base, so the row's kind and
 * layout travel with the item. The var flags on comment and share rows can be changed in place as
 * reply lists open or close.
 */
package app.deli.com.snapble.ui.main.comment.data

import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.InfoReaction

sealed class ItemListCommentData(val type: TypeListCommentData) {
    class ItemListComment(
        val data: CommentData?,
        var isOpenListReply: Boolean = false,
        var hasListReply: Boolean = false,
        var canReply: Boolean = false,
        var isFocusComment: Boolean = false,
    ) : ItemListCommentData(TypeListCommentData.ITEM_LIST_COMMENT)

    // share
    class ItemListShare(
        val data: CommentData?,
        var isOpenListReply: Boolean = false,
        var hasListReply: Boolean = false,
    ) : ItemListCommentData(TypeListCommentData.ITEM_LIST_SHARE)

    // reaction
    class ItemListReaction(
        val reactItem: ChildReactionData,
        val data: InfoReaction?
    ) : ItemListCommentData(TypeListCommentData.ITEM_LIST_REACTION)

    // empty
    class ItemEmpty(
        val title: String?,
        var imageId: Int?
    ) : ItemListCommentData(TypeListCommentData.ITEM_EMPTY)

    /**
     * Builds a per-row key: a comment's uuid, which is null when data is null, or reactId and user
     * uuid joined by an underscore (reactId 5 with uuid "u1" gives "5_u1"; a null part becomes
     * "null"). Share and empty rows all return "empty".
     */
    fun getPostIdViaType(): String? {
        return when (this) {
            is ItemListCommentData.ItemListComment -> data?.uuid
            is ItemListCommentData.ItemListReaction -> (("${data?.reactId}_") + (data?.user?.uuid))
            else -> "empty"
        }
    }
}
