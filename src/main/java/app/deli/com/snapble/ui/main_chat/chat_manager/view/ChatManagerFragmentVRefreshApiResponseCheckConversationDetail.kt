package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation

internal class ChatManagerFragmentVRefreshApiResponseCheckConversationDetail(val result : Any?,private val fragment : ChatManagerFragment) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        // A null result marks the post disconnected and skips history and pin loading.
        if (result == null){
            it.isConnect = false
        }else{
            it.isConnect = true
            it.conversationId = (result as Conversation).id
            // Server history is fetched only when fewer than 30 local messages are loaded.
            if(fragment.firstLocalMsg.size < 30){
                fragment.callApiNormalHistory(null,it)
            }
            fragment.getPinMessage(it)
        }
    }

}
