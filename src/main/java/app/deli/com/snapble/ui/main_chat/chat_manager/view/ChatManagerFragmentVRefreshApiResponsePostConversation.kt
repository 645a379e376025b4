package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.db.ConvRealmDb

internal class ChatManagerFragmentVRefreshApiResponsePostConversation(val result: Any?) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        it.isConnect = true
        // A null or non-Conversation result throws here, after connect is set but before anything
        // is stored.
        it.conversationId = (result as Conversation).id
        ConvRealmDb.insertOrUpdateConversation(result)
    }

}
