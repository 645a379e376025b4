/*
 * Copies the avatar, name and id from a Conversation result into the post. It then asks the
 * presenter for that conversation's members and refreshes the top menu and the pin message.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation

class ChatManagerVRefreshApiResponse constructor(
    private val result: Any?,
    private val fragment: ChatManagerFragment
): (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        // result must be a Conversation or the cast throws, and a missing name becomes an empty
        // string.
        it.avatar = (result as Conversation).to?.avatar;it.name = result.to?.name ?: ""
        it.conversationId = result.id
        fragment.presenter.pPerformServerGetConversationMembers(
            XmppRoomRequest(id = it.conversationId, type = 1)
        )
        fragment.updateInfoMenuTopChat();fragment.getPinMessage(it)
    }

}
