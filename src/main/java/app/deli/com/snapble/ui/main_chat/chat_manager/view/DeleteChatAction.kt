/*
 * Deletes one chat message, either on the device only or by sending an UnSend request to the
 * server. It reads conversationId and messageId from refs that ConversationIdCapture and
 * MessageIdCapture fill in, so those must run before invoke.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main_chat.dialog.ActionDeleteEnum

import kotlin.jvm.internal.Ref

// deleteNormalChat dialog callback: deletes unsent messages locally, otherwise unsends them on the server
internal class DeleteChatAction(
    private val fragment: ChatManagerFragment,
    private val conversationId: Ref.ObjectRef<String>,
    private val messageId: Ref.ObjectRef<String>
) : (ChatData) -> Unit {
    override fun invoke(chat: ChatData) {
        // States 1, 5 and 6 are the same set that UnSendOnlyUpdater flags. For these states only
        // deleteXmppMessage runs, with true, and nothing is sent to the server.
        if (chat.state == 1 || chat.state == 5 || chat.state == 6) {
            fragment.deleteXmppMessage(chat.chat_id, true)
        } else {
            val extra = if (chat.isPinedMsg) {
                // Only pinned messages get an extra value: the fragment UUID with System.nanoTime
                // appended as a string. Other messages send null.
                fragment.getUUID() + System.nanoTime()
            } else {
                null
            }

            // The action is ActionDeleteEnum.UnSend, and the ids come from the shared refs. The
            // four nulls are unused slots, and extra goes last.
            val xmppMessage = XmppMessageRequest(
                ActionDeleteEnum.UnSend.value,
                conversationId.element,
                messageId.element,
                null,
                null,
                null,
                null,
                extra
            )
            fragment.presenter.pPerformServerDeleteXmppMessage(xmppMessage)
        }
    }
}
