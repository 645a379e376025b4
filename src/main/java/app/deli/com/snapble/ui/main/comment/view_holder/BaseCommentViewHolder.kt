/*
 * Declares the view holder base for comment-list rows, with one bind method for each row kind.
 * Every method is an empty open default, so a subclass overrides only the bind that fits its row.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.InfoReaction

abstract class BaseCommentViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Used for rows that show only a title, such as the empty placeholder.
     */
    open fun bindData(title: String) {
    }

    /**
     * The clicks in a comment row are reported through the callback as a view, a CallBackData and
     * an ActionClick.
     */
    open fun bindData(
        postId: String,
        data: CommentData,
        isOpenListReply: Boolean,
        hasListReply: Boolean,
        canReply: Boolean,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindShareData(
        postId: String,
        data: CommentData,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    /**
     * Receives the reaction type together with the reacting user's info.
     */
    open fun bindReactionData(
        reactData: ChildReactionData,
        data: InfoReaction,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }
}
