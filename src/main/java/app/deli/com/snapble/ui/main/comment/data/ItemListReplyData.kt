/*
 * Models the rows of a reply list, which are a reply, an answer or an empty placeholder, each tied
 * to its TypeListReplyData.
 */
package app.deli.com.snapble.ui.main.comment.data

import app.deli.com.snapble.data.network.response.comment.ReplyData

sealed class ItemListReplyData(val type: TypeListReplyData) {
    class ItemListReply(
        var data: ReplyData?,
    ) : ItemListReplyData(TypeListReplyData.ITEM_REPLY)

    class ItemAnswer(
        var data: ReplyData?,
    ) : ItemListReplyData(TypeListReplyData.ITEM_ANSWER)

    class ItemEmpty(
        val title: String?,
        var imageId: Int?
    ) : ItemListReplyData(TypeListReplyData.ITEM_EMPTY)
}
