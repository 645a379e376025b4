/*
 * Turns a ChatData into an XMPP message for the current chat and caches it in the Realm store. It
 * updates the target's chat mode and the data's state, then builds extensions and body through
 * SnapbleXmppUtil. It builds the message with SnapXmppUtilExt, parses its XML back into a message
 * object, fills in sender, state and timestamps, and saves it with MsgRealmDb.updateMsgOnly.
 * Nothing is cached when no JID can be made or the body is blank.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.Message
import org.jxmpp.jid.EntityBareJid

internal class CreateMessageAction(
    private val target: app.deli.com.snapble.data.network.response.ChatData,
    private val data: app.deli.com.snapble.data.network.response.ChatData,
    private val fragment: ChatManagerFragment
) : (UserPost) -> Unit {
    override fun invoke(element: UserPost) {
        target.isNormalChat = element.isNormalChat
        // Photo and video attachment types get state 4 here. This happens before the extensions
        // are built from data and before the state is copied into msgState below.
        if (data.content_type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type ||
            data.content_type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type ||
            data.content_type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type
        ) {
            data.state = 4
        }
        // Index 0 holds the extension list and index 1 the body string, as the casts below expect.
        val pairExtensionMessage = app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil.createListExtensionChat(
            data,
            fragment.activity
        )
        val tmpJid: EntityBareJid? = app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil.createSmackJid(
            AppConstants.currentUUIDChat
        )
        if (tmpJid != null) {
            // Single chats use Message.Type.chat; any other id gets groupchat.
            val type = if (SnapbleXmppUtil.checkSendSingleChat(AppConstants.currentUUIDChat)) {
                Message.Type.chat
            } else {
                Message.Type.groupchat
            }
            // Without a chat_id, the id falls back to the fragment's getUUID() joined with
            // System.nanoTime().
            @Suppress("UNCHECKED_CAST")
            val message = SnapXmppUtilExt.createXmppMessage(
                tmpJid,
                pairExtensionMessage[0] as ArrayList<SnapbleXmppExtension>,
                pairExtensionMessage[1] as String,
                data.chat_id ?: fragment.getUUID() + System.nanoTime(),
                type
            ).build()
            if (!message.body.isNullOrBlank()) {
                // cache text message
                val msg = app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil.toMessageObject(
                    message.toXML().toString()
                )
                msg?.from = AppConstants.currentJid
                msg?.msgState = data.state
                msg?.actionTime = DateKUtils.generateDateCreateAt()
                msg?.dateCreated = data.date_created
                msg?.isRead = true
                // Each present payload has its list copied into the matching Realm field before
                // saving.
                if (msg?.attachment?.photo != null) {
                    msg.attachment?.photoRealm = msg.attachment?.photoList
                }

                if (msg?.attachment?.postAttachment?.photo != null) {
                    msg.attachment?.postAttachment?.photoRealm = msg.attachment?.postAttachment?.photoList
                }

                if (msg?.mentions?.items != null) {
                    msg.mentions?.realmItem = msg.mentions?.mention
                }
                if (msg != null) {
                    app.deli.com.snapble.services.db.MsgRealmDb.updateMsgOnly(msg)
                }
            }
        }
    }
}
