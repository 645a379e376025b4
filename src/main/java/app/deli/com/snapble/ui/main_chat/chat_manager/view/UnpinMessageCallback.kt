/*
 * Asks the presenter to unpin a message over XMPP in the user's conversation, identifying it by
 * the DataMessage id and passing a request that carries the message's action time.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.util.DateKUtils

internal class UnpinMessageCallback constructor(private val fragment: ChatManagerFragment,
                                                private val dataMessage: DataMessage) : (UserPost) -> Unit {

    override fun invoke(userPost: UserPost) {
        // One timestamp feeds both the request's created time and its id, which is the fragment
        // UUID followed by that timestamp.
        val createdTime = DateKUtils.generateDateCreateAt()

        fragment.presenter.pPerformServerXmppUnPinMessage(
                userPost.conversationId,
                dataMessage.id,
                XmppPinMessageRequest(
                        dataMessage.id,
                        dataMessage.actionTime,
                        fragment.getUUID() + createdTime,
                        createdTime
                ))
    }

}
