/*
 * Pairs each reply-list row kind with the layout resource that ItemListReplyData subclasses
 * select.
 */
package app.deli.com.snapble.ui.main.comment.data

import androidx.annotation.LayoutRes
import app.deli.com.snapble.R

enum class TypeListReplyData(@param: LayoutRes val layoutId: Int) {
    ITEM_EMPTY(R.layout.layout_item_empty_newsfeed),
    ITEM_REPLY(R.layout.item_list_reply_container),
    ITEM_ANSWER(R.layout.item_answer)
}
