/*
 * Pins a chat message in a conversation. It shows a dialog instead of pinning once the fragment
 * already holds five or more pinned messages. Otherwise it asks the presenter to send the pin
 * request.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.util.DateKUtils

internal class PinMessageAction(
        private val fragment: ChatManagerFragment,
        private val chat: ChatData
) : (UserPost) -> Unit
{
    override fun invoke(it: UserPost) {
        // Pinned as the reaction popup pins (ShowPopUpReactListener): at most five, through the XMPP pin endpoint.
        if ((fragment.listPinnedMessage?.size ?: 0) >= 5) return fragment.showDiloagPinMessage()
        // A null pinned list counts as zero. The request id is the fragment UUID with
        // System.nanoTime appended, so each call carries a time-varying id.
        fragment.presenter.pPerformServerXmppPinMessage(
                it.conversationId, chat.chat_id,
                XmppPinMessageRequest(chat.chat_id, chat.action_time, fragment.getUUID() + System.nanoTime(), DateKUtils.generateDateCreateAt())
        )
    }
}
