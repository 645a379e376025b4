/*
 * Fills one search row from a conversation: the other party's avatar and name, plus the time and
 * body of its last message, highlighting the search key in the name.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.loadCircleAvatar

import de.hdodenhof.circleimageview.CircleImageView

class ItemSearchConversationChat(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun bindData(cons:Conversation,keySearch:String){
        itemView.findViewById<CircleImageView>(R.id.imgSearchChatAvatar)
            .loadCircleAvatar(cons.to?.avatar)
        // With no last message or no action time, the current time is shown instead.
        itemView.findViewById<AppCompatTextView>(R.id.tvSearChatTime)
            .text = DateKUtils.convertTimeItem(cons.lastMessage?.actionTime ?: System.currentTimeMillis())
        itemView.findViewById<AppCompatTextView>(R.id.tvSearchChatContent).text = cons.lastMessage?.body


        itemView.findViewById<AppCompatTextView>(R.id.tvSearchChatName)?.text = cons.to?.name

        // Only a key with non-whitespace characters triggers highlighting, and it is applied to
        // the name view alone, after that view's text has been set.
        if(keySearch.isNotBlank()){
            ChatUtils.setHighLightedText(itemView.context,itemView.findViewById<AppCompatTextView>(R.id.tvSearchChatName)!!, keySearch, R.color.cl2)
        }
    }
}
