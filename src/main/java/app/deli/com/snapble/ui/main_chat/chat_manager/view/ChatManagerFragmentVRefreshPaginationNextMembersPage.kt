package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.UserPost

internal class ChatManagerFragmentVRefreshPaginationNextMembersPage(private val fragment : ChatManagerFragment,private val page : Int) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        // Only the conversation id and page are given; the other two request fields are null.
        fragment.presenter.pPerformServerGetConversationMembers(
            XmppRoomRequest(
                it.conversationId, null, null, page
            )
        )
    }
}
