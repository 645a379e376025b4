/*
 * Fills one search row from a message. The view with the time id shows the message body and gets
 * the key highlighting. The content view shows the formatted time, followed by the conversation
 * name when the chat is not a single chat.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.loadCircleAvatar

import de.hdodenhof.circleimageview.CircleImageView

class ItemSearchMessageChat(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun bindData(msg: DataMessage, keySearch: String) {
        itemView.findViewById<CircleImageView>(R.id.imgSearchChatAvatar)?.loadCircleAvatar(msg.header?.avatar)
        itemView.findViewById<AppCompatTextView>(R.id.tvSearChatTime)?.text = msg.body

        // The sender name from the header wins, and when it is null or blank the conversation
        // partner's name is shown instead.
        itemView.findViewById<AppCompatTextView>(R.id.tvSearchChatName)?.text = if (msg.header?.name.isNullOrBlank()){
            msg.conversationData?.to?.name
        }else{
            msg.header?.name
        }

        // Time of the message, followed by the conversation name for group chats
        val tvContent = StringBuilder().apply {
            // A message without an action time shows the current time.
            append(DateKUtils.convertTimeItem(msg.actionTime ?: System.currentTimeMillis()))

            // For a conversation named Team that checkChatSingle rejects, the text reads as the
            // formatted time, then " - Team".
            if (!ChatUtils.checkChatSingle(msg.conversationId)) {
                append(" - ")
                append(msg.conversationData?.to?.name)
            }
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvSearchChatContent)?.text = tvContent.toString()

        if (keySearch.isNotBlank()) {
            ChatUtils.setHighLightedText(
                itemView.context,
                itemView.findViewById<AppCompatTextView>(R.id.tvSearChatTime)!!,
                keySearch,
                R.color.cl2
            )
        }
    }

}
