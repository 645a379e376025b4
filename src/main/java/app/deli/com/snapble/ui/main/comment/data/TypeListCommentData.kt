/*
 * Pairs each comment-list row kind with the layout resource used to inflate it;
 * ItemListCommentData subclasses choose their entry.
 */
package app.deli.com.snapble.ui.main.comment.data

import androidx.annotation.LayoutRes
import app.deli.com.snapble.R

enum class TypeListCommentData(@param: LayoutRes val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_list_comment_empty),
    ITEM_LIST_COMMENT(R.layout.item_list_comment_container),
    ITEM_LIST_REACTION(R.layout.item_reaction_container),
    ITEM_LIST_SHARE(R.layout.item_list_share_container)
}
