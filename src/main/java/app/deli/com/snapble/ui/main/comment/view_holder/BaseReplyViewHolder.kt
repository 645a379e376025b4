/*
 * Declares the view holder base for reply-list rows. It has three overloads, for a reply with its
 * comment mode, a titled placeholder and an answer given by comment and reply ids with content.
 * Unused overloads stay empty.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseReplyViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindData(
        uuid: String,
        data: ReplyData,
        modeComment: Int,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindData(uuid: String, title: String) {
    }

    open fun bindData(
        commentId: String?,
        replyId: String?,
        content: String?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }
}
