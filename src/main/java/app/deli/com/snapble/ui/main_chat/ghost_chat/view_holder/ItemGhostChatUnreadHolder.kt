/*
 * Fills one unread ghost-chat row from a LastMessageData (avatar, target name, last message text
 * and formatted time) and makes the whole row clickable so the shared listener can open that
 * conversation.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.loadCircleAvatar

import de.hdodenhof.circleimageview.CircleImageView

class ItemGhostChatUnreadHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    fun bindUnreadData(
        data: LastMessageData,
        listener: (view: View, data: CallBackData, type: ActionClick) -> Unit
    ) {
        with(itemView) {
            findViewById<CircleImageView>(R.id.imgeGhostChatAvatar)
                .loadCircleAvatar(data.getRawStringImage(data.target?.avatar ?: ""))
            // The safe call sets the name to null when there is no target.
            findViewById<AppCompatTextView>(R.id.tvGhostChatUnreadName)?.text = data.target?.name
            // When last_message is null the content view is not touched, so it keeps whatever text
            // it already had.
            data.last_message?.let {
                findViewById<AppCompatTextView>(R.id.tvGhostChatUnreadContent)?.apply {
                    text = it.content
                }
            }
            findViewById<AppCompatTextView>(R.id.tvGhostChatUnreadTime)?.apply {
                text = CommonUtils.formatTimeFromMillis(data.time)
            }
            // A new listener is set on every bind and replaces the previous one. The click sends
            // conversationId as value1, along with target_type and the target object, tagged
            // CHAT_REQUEST_OPEN_CHAT_OTHER.
            setOnClickListener {
                listener(
                    itemView, CallBackData(
                        value1 = data.conversationId,
                        type = data.target_type,
                        data = data.target
                    ), ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER
                )
            }
        }
    }

}
