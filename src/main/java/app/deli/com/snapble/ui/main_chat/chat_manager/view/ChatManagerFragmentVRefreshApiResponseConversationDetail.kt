package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.util.constants.ConstantsValue

internal class ChatManagerFragmentVRefreshApiResponseConversationDetail(val result: Any?, val fragment: ChatManagerFragment) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        // The cast throws on a null or non-Conversation result; non-group conversations change
        // nothing.
        if ((result as Conversation).type == ConstantsValue.ChatMode.GROUP.mode) {
            it.avatar = result.to?.avatar
            // A missing peer gives an empty name, while the avatar may become null.
            it.name = result.to?.name ?: ""
            fragment.updateInfoMenuTopChat()
            fragment.getPinMessage(it)
        }
    }

}
