/*
 * Sends a react change for one message to the server through the fragment's presenter, using the
 * conversation id of the UserPost it receives.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.response.UserPost

/**
 * Adds or removes a react on a message through the server, depending on action ("add" / "remove").
 */
class NormalReactRequester(
    private val action: String,
    private val fragment: ChatManagerFragment,
    private val msgId: String,
    private val reactId: String,
) : (UserPost) -> Unit {
    override fun invoke(user: UserPost) {
        // Only "add" and "remove" send a request; any other action string does nothing.
        when (action) {
            "add" -> {
                // Both requests carry the same fields and differ only in which presenter call is
                // made.
                fragment.presenter.pPerformServerXmppMessageAddReact(
                    XmppMessageRequest(
                        conversationId = user.conversationId,
                        messageId = msgId,
                        reactId = reactId
                    )
                )
            }
            "remove" -> {
                fragment.presenter.pPerformServerXmppMessageRemoveReact(
                    XmppMessageRequest(
                        conversationId = user.conversationId,
                        messageId = msgId,
                        reactId = reactId
                    )
                )
            }
        }
    }
}
