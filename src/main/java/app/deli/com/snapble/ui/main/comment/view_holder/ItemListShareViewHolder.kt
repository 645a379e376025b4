/*
 * Holder for share rows in the comment list; its bindShareData override receives the post id,
 * comment data and click callback and leaves itemView unchanged.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemListShareViewHolder(view: View) : BaseCommentViewHolder(view) {

    override fun bindShareData(
        postId: String,
        data: CommentData,
        onClickItemWithCallback: (view: View, data: CallBackData, click: ActionClick) -> Unit
    ) {
        itemView.apply {

        }
    }
}
