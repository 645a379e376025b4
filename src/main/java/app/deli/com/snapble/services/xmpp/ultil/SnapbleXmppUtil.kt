/*
 * Gives the chat layer its XMPP helpers. The send methods pack a request into an Intent under a
 * fixed action string and extra keys, then post it through LocalBroadcastManager so that it is
 * delivered inside this process. Several helpers turn JID strings into Smack JID objects or strip
 * their domain or resource. For incoming traffic, toMessageObject parses raw stanza XML into a
 * DataMessage, and toChatData maps that into the ChatData the chat screens use, reading the
 * current user from AppConstants and reaction metadata from MainActivity.listReactFromServer. For
 * outgoing traffic, createListExtensionChat runs the other way: it turns a ChatData into a header
 * extension, a content-type extension, a payload extension and a body text. That list and body
 * have the shapes the multi-extension send takes.
 */
package app.deli.com.snapble.services.xmpp.ultil

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppChangeGroup
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.services.xmpp.extension.ContentTypeExtension
import app.deli.com.snapble.services.xmpp.extension.HeaderExtension
import app.deli.com.snapble.services.xmpp.extension.MentionExtension
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentAudioExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentChallengeExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentContactExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentDealExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentEventExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentFileExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentLocationExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentMerchantExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentPhotoExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentProfileExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentStickerExtension
import app.deli.com.snapble.services.xmpp.extension.chat.AttachmentVideoExtension
import app.deli.com.snapble.services.xmpp.extension.post.AttachmentPostExtension
import app.deli.com.snapble.services.xmpp.model.Attachment
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.model.MessageGroupXmpp
import app.deli.com.snapble.services.xmpp.model.MessageXmpp
import app.deli.com.snapble.services.xmpp.model.PhotoXml
import app.deli.com.snapble.services.xmpp.model.ReactRequest
import app.deli.com.snapble.services.xmpp.parse_xml.XML
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.TypeChatRequestMessageDefinition
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue.BooleanValue
import app.deli.com.snapble.util.constants.ConstantsValue.ChatMode
import com.google.gson.Gson
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.EntityFullJid
import org.jxmpp.jid.FullJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException
import org.jxmpp.util.XmppStringUtils

object SnapbleXmppUtil {
    const val URL = "url"
    const val RATIO = "ratio"


    /**
     * Posts one extension with an optional body under the "EXTENSION" action. The extension is
     * stored as a Parcelable extra, so the receiver reads it back from the Intent and does not
     * share this instance. A null body is still attached, as a null extra.
     */
    fun send(context: Context?, jId: String, ex: SnapbleXmppExtension?, body: String? = null) {
        // The action string and the key for the extension extra share the same name, so a receiver
        // looks up "EXTENSION" both ways.
        val sendIntent = Intent("EXTENSION")
        sendIntent.putExtra("EXTENSION", ex)
        sendIntent.putExtra("XMPP_BODY", body)
        sendIntent.putExtra("XMPP_TO_JID", jId)
        // Routed through sendLocalBroadcast, which sets the Intent's package and does nothing when
        // the context is null.
        sendLocalBroadcast(context, sendIntent)
    }

    /**
     * Multi-extension form, used for a whole outgoing message. The list is stored with
     * putParcelableArrayListExtra, so every element must be Parcelable, and SnapbleXmppExtension
     * being accepted here shows that it is. chatId travels under "RECEIPT_ID", the same key
     * sendXmppDeleteMessage uses for a message id.
     */
    fun send(context: Context?, jId: String, exs: ArrayList<SnapbleXmppExtension>, body: String? = null, chatId : String?  = null) {
        val sendIntent = Intent("EXTENSION_MULTI")
        sendIntent.putParcelableArrayListExtra(
            "EXTENSION_MULTI",
            exs
        )
        sendIntent.putExtra("XMPP_TO_JID", jId)
        sendIntent.putExtra("XMPP_BODY", body)
        sendIntent.putExtra("RECEIPT_ID", chatId)
        sendLocalBroadcast(context, sendIntent)
    }

    /**
     * Asks for a group (room) change, with the XmppChangeGroup payload under
     * "XMPP_CHANGE_GROUP_DATA". When the context is null nothing is sent.
     */
    fun sendChangeRoom(context: Context?, groupInfo: XmppChangeGroup) {
        val sendIntent = Intent("XMPP_CHANGE_GROUP_NAME")
        sendIntent.putExtra("XMPP_CHANGE_GROUP_DATA", groupInfo)
        if (context != null) {
            sendLocalBroadcast(context, sendIntent)
        }
    }

    /**
     * Presence subscription request for one JID. This and the next two methods differ only in
     * their action string; each carries just the target under "XMPP_TO_JID".
     */
    fun sendSubscribe(context: Context?, jid: String) {
        val sendIntent = Intent("SUBSCRIBE")
        sendIntent.putExtra("XMPP_TO_JID", jid)
        sendLocalBroadcast(context, sendIntent)
    }

    /**
     * Approval of a subscription for the given JID. The payload has the same layout as
     * sendSubscribe.
     */
    fun sendApprove(context: Context?, jid: String) {
        val sendIntent = Intent("APPROVE")
        sendIntent.putExtra("XMPP_TO_JID", jid)
        sendLocalBroadcast(context, sendIntent)
    }

    /**
     * Unsubscribed notice for the given JID. The payload has the same layout as sendSubscribe.
     */
    fun sendUnsubscribed(context: Context?, jid: String) {
        val sendIntent = Intent("UNSUBSCRIBED")
        sendIntent.putExtra("XMPP_TO_JID", jid)
        sendLocalBroadcast(context, sendIntent)
    }

    /**
     * Generic action request: the method name goes under "XMPP_ACTION_SEND_METHOD". Unlike send,
     * this posts straight to LocalBroadcastManager, so the Intent's package is left unset.
     */
    fun sendXmppAction(context: Context?, jId: String, action : String) {
        val sendIntent = Intent("XMPP_ACTION_SEND")
        sendIntent.putExtra("XMPP_TO_JID", jId)
        sendIntent.putExtra("XMPP_ACTION_SEND_METHOD", action)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
        }
    }

    /**
     * Same action as the overload above, plus a string array under a separate key. A consumer
     * finds that array only when this overload was used.
     */
    fun sendXmppAction(context: Context?, jId: String, action : String, data : Array<String>) {
        val sendIntent = Intent("XMPP_ACTION_SEND")
        sendIntent.putExtra("XMPP_TO_JID", jId)
        sendIntent.putExtra("XMPP_ACTION_SEND_METHOD", action)
        sendIntent.putExtra("XMPP_ACTION_SEND_METHOD_DATA", data)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
        }
    }

    /**
     * Reports the block state as a boolean under "BLOCK_ID_STATUS". When the context is null
     * nothing is sent.
     */
    fun sendXmppReceiveBlockId(context: Context?, isBlock : Boolean) {
        val xmppReceiveBlockId = Intent("XMPP_ACTION_RECEIVE_BLOCK_ID")
        xmppReceiveBlockId.putExtra("BLOCK_ID_STATUS", isBlock)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(xmppReceiveBlockId)
        }
    }

    /**
     * Announces a deleted message. Both ids are optional; a null id is attached as a null extra,
     * not left out.
     */
    fun sendXmppDeleteMessage(context: Context?, messageId : String?, conversationId : String?) {
        val xmppDeleteMessage = Intent("XMPP_ACTION_DELETE_MESSAGE")
        xmppDeleteMessage.putExtra("RECEIPT_ID", messageId)
        xmppDeleteMessage.putExtra("CONVERSATION_ID", conversationId)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(xmppDeleteMessage)
        }
    }

    /**
     * Posts a reaction request as a single extra under "XMPP_ACTION_RECEIVE_DATA".
     */
    fun sendXmppReactMessage(context: Context?, react : ReactRequest?) {
        // A null reaction returns before the Intent is built, so no broadcast goes out even when
        // the context is valid.
        react ?: return
        val xmppReactMessage = Intent("XMPP_ACTION_REACT_MESSAGE")
        xmppReactMessage.putExtra("XMPP_ACTION_RECEIVE_DATA", react)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(xmppReactMessage)
        }
    }

    /**
     * Asks for a role in a group (MUC) room, identified by idMucRoom.
     */
    fun sendRequestPermissionMuc(context: Context?, idMucRoom : String?) {
        val requestMuc = Intent("REQUEST_ROLE_MUC")
        requestMuc.putExtra("MUC_ROOM_ID", idMucRoom)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(requestMuc)
        }
    }

    /**
     * Asks for a check of several room JIDs. ArrayList matches no more specific putExtra overload,
     * so the list is stored as a Serializable extra.
     */
    fun sendCheckRoomMucChat(context: Context?, listJidRoom :ArrayList<String>?) {
        val requestMuc = Intent("REQUEST_XMPP_CHECK_ROOM")
        requestMuc.putExtra("LIST_ROOM_JID", listJidRoom)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(requestMuc)
        }
    }

    /**
     * Asks for the last-activity (offline) time of a JID under the "REQUEST_OFFLINE" action.
     */
    fun sendRequestLastActivity(context: Context?, jid : String?) {
        val requestMuc = Intent("REQUEST_OFFLINE")
        requestMuc.putExtra("XMPP_TO_JID", jid)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(requestMuc)
        }
    }

    /**
     * Passes back a last-activity time under "TIME". This pairs with sendRequestLastActivity.
     */
    fun sendReceivedLastActivity(context: Context?, time : Long?) {
        val requestMuc = Intent("RECEIVED_OFFLINE")
        requestMuc.putExtra("TIME", time)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(requestMuc)
        }
    }

    fun getJid(id: String): String {
        return if (id.contains("@chat.example")) {
            id.split("@")[0]
        } else {
            id
        }
    }

    /**
     * Parses a bare entity JID for Smack. It returns null for null or blank input, and for text
     * that fails stringprep; in that case the stack trace is printed and no exception reaches the
     * caller.
     */
    fun createSmackJid(toJid: String?): EntityBareJid? {
        return toJid.let {
            // This return sits inside an inline let, so it leaves createSmackJid itself, not just
            // the lambda.
            if (it.isNullOrBlank()) return null
            try {
                JidCreate.entityBareFrom(it)
            } catch (e: XmppStringprepException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Parses a full JID (with resource). Only XmppStringprepException is caught and turned into
     * null; any other exception from JidCreate reaches the caller.
     */
    fun createSmackFullJid(toJid: String?): EntityFullJid? {
        return try {
            JidCreate.entityFullFrom(toJid)
        } catch (e: XmppStringprepException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds an occupant-style address by appending the current user's UUID as the resource. For
     * example, "room@conf" with UUID "u1" gives "room@conf/u1".
     */
    fun generateFullJid(room: String?): String {
        return "$room/${AppConstants.currentUserUUID}"
    }

    fun getJidString(jid : Jid) : String {
        return jid.toString().split("@")[0]
    }
    /**
     * String overload with the same rule. Empty input gives an empty string, because split always
     * yields at least one element.
     */
    fun getJidString(jid : String) : String {
        return jid.split("@")[0]
    }

    /**
     * Nullable overload: null only when jid itself is null; otherwise it gives the local part, as
     * the other overloads do.
     */
    fun getJidString(jid : FullJid?) : String? {
        return if (jid?.toString() == null) {
            null
        } else jid.toString().split("@")[0]
    }

    fun checkMySelfJid(jid : Jid) : Boolean{
        val jidString = jid.toString().split("/")
        return jidString[0] == AppConstants.currentJid
    }


    /**
     * Removes the resource; a null input gives null.
     */
    fun convertFullJidToJid(fullJid: FullJid?): Jid? {
        return fullJid?.asBareJid()
    }

    /**
     * Cuts at the first "/". For example, "a@b/res/x" gives "a@b". Input without "/" is returned
     * unchanged.
     */
    fun getBareJid(fullJid: String): String {
        return if (fullJid.contains("/")) {
            fullJid.split("/")[0]
        } else {
            fullJid
        }
    }

    /**
     * True only for a non-null address on the single-chat domain; null and group addresses give
     * false.
     */
    fun checkSendSingleChat(toJid: String?): Boolean {
        return toJid?.contains("@chat.example") == true
    }

    /**
     * Shared sender for the send methods. It tags the Intent with the app's package and posts it;
     * a null context sends nothing.
     */
    fun sendLocalBroadcast(context: Context?, intent: Intent) {
        // With a null context the package stays null, but the let on the next line skips the
        // broadcast anyway.
        intent.`package` = context?.packageName
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    /**
     * Turns a raw stanza into a DataMessage. The XML is first rewritten by
     * ChatUtils.generatorTextMessage, then converted to JSON and bound with Gson. Group messages
     * delivered through MUC subscription come wrapped one level deeper, so they use a different
     * model class.
     */
    fun toMessageObject(xml: String): DataMessage? {
        val strGenerator = ChatUtils.generatorTextMessage(xml)
        val gson = Gson()
        // Wrapping is detected by a plain substring search for the MUC subscription messages node.
        // A null result from the generator falls to the plain-message branch.
        return if (strGenerator?.contains("urn:xmpp:mucsub:nodes:messages") == true) {
            val message =
                gson.fromJson(XML.toJSONObject(strGenerator, true).toString(), MessageGroupXmpp::class.java)
            // Unwraps group message, then inner message, then DataMessage; any missing level gives
            // null instead of throwing.
            message?.message?.message
        } else {
            val message = gson.fromJson(XML.toJSONObject(strGenerator, true).toString(), MessageXmpp::class.java)
            message.message
        }
    }



    /**
     * Maps a parsed DataMessage into ChatData for display. The conversation partner, timestamps,
     * sender profile, mentions, grouped reactions and the typed attachment are all set inside one
     * apply block. currentChatUser only fills in a missing avatar or name, and isChangeDate
     * replaces the message's own timestamps with freshly generated ones.
     */
    fun toChatData(
        message: DataMessage,
        currentChatUser: UserPost? = null,
        isChangeDate: Boolean
    ): ChatData {
        // The other party of the conversation: sender, or recipient when the message is our own
        var msgFrom = message.from
        if (msgFrom.isNullOrBlank() ||
            AppConstants.currentUserUUID == XmppStringUtils.parseLocalpart(msgFrom)
        ) {
            msgFrom = message.to ?: ""
        }
        // Everything up to the closing brace before the return runs inside this apply. That is why
        // the attachment branches further down use this@apply to reach the ChatData and this@run
        // to reach the attachment.
        val chatData = ChatData().apply {
            // Bare JID without resource, so every device of the same partner maps to one fromJid.
            fromJid = XmppStringUtils.parseBareJid(msgFrom)
            // chat_id and ref both take the stanza id, so the two fields start out equal for
            // incoming messages.
            chat_id = message.id
            ref = message.id
            text = message.body
            // Keeps only the part after the first slash, so "snapble/sticker" becomes "sticker",
            // which the attachment branches below match against. A type without a slash gives
            // null.
            content_type = message.contentType?.type?.split("/")?.getOrNull(1)
            // Local part of the recipient; null when the message has no recipient.
            target_id = message.to?.split("@")?.get(0)
            // Converts the Boolean read flag into the BooleanValue encoding the ChatData field
            // uses: TRUE when read, FALSE otherwise.
            is_read = message.isRead.takeIf { it }?.run { BooleanValue.TRUE.value } ?: BooleanValue.FALSE.value
            conversation = XmppStringUtils.parseBareJid(msgFrom)
            target_type =
                if (conversation?.contains("@chat.example") != false) {
                    ChatMode.SINGLE.mode
                } else {
                    ChatMode.GROUP.mode
                }
            state = message.msgState ?: 2
            // Only ever sets isEdited to true, when a modified date is present; otherwise the
            // field keeps whatever ChatData starts with.
            if (message.modifiedDate != null) {
                isEdited = true
            }
            // When isChangeDate is true, both timestamps are regenerated and the message's own
            // values are ignored. Otherwise each field falls back to a generated time only when
            // its own value is missing.
            if (isChangeDate) {
                date_created = DateKUtils.generateDateCreateAt()
                action_time = DateKUtils.generateDateCreateAt()
            } else {
                date_created = message.dateCreated ?: DateKUtils.generateDateCreateAt()
                action_time = message.actionTime ?: DateKUtils.generateDateCreateAt()
            }
        // Sender profile taken from the header extension. The uuid has no fallback. Avatar and
        // name fall back to currentChatUser, and the name finally falls back to "Snapble".
        action_user = UserPost().apply {
            this.uuid = message.header?.userId
            this.avatar = message.header?.avatar ?: currentChatUser?.avatar
            this.name = message.header?.name ?: currentChatUser?.name ?: "Snapble"
            // Same SINGLE/GROUP rule as the message-level target_type, repeated for the embedded
            // user.
            this.target_type =
                if (conversation?.contains("@chat.example") != false) {
                    ChatMode.SINGLE.mode
                } else {
                    ChatMode.GROUP.mode
                }
            isNormalChat = true
        }
        // Any pin element counts as pinned; its content is not inspected.
        isPinedMsg = message.pin != null
        isNormalChat = true
        // Runs only for a non-empty mention list. The previous mentionUser is replaced with a
        // fresh ArrayList, so the as? cast just below always finds that ArrayList.
        message.mentions?.realmItem?.takeIf { it.isNotEmpty() }?.let {
            this.mentionUser = ArrayList()
            it.forEach {
                (this.mentionUser as? ArrayList<UserPost>)?.add(it.toUser())
            }
        }
        // Groups reacting users by reaction id, then joins each group with the reaction
        // definitions the server supplied. Groups whose id is not among those definitions are left
        // out of list_react.
        message.reacts?.reactItem?.takeIf { it.isNotEmpty() }?.let { rspListReact ->
            // Users grouped by reaction id
            val listUser = hashMapOf<String, ArrayList<UserPost>>()
            message.reacts?.reactItem?.forEach { reactItem ->
                val reactId = reactItem.reactId
                // Entries with a null or blank reaction id are skipped entirely; they neither
                // group a user nor set isSelfReact.
                if (!reactId.isNullOrBlank()) {
                    // isSelfReact is set only when the current user's entry carries this one fixed
                    // reaction id; reacting with any other id leaves it unchanged.
                    if (reactId == "5f55d6d449bb391ba8430c98" && reactItem.userId == AppConstants.currentUserUUID) {
                        this.isSelfReact = true
                    }
                    // Builds one user list per id. For example, reactions (A,u1), (B,u2), (A,u3)
                    // give A to [u1, u3] and B to [u2].
                    if (listUser.containsKey(reactId)) {
                        listUser[reactId]?.add(reactItem.user)
                    } else {
                        listUser[reactId] = arrayListOf(reactItem.user)
                    }
                }
            }
            // list_react is rebuilt from the HashMap, so its order follows HashMap iteration, not
            // the order the reactions arrived in.
            this.list_react = arrayListOf()
            listUser.forEach { entry ->
                val getInfoOfReactItem =
                    MainActivity.listReactFromServer.firstOrNull {
                        entry.key == it.uuid
                    }
                // copy keeps the server's reaction data and swaps in only the users grouped for
                // that id.
                getInfoOfReactItem?.let { item ->
                    (this.list_react as? ArrayList<ChildReactionData>)?.add(
                        item.copy(
                            usersReact = entry.value
                        )
                    )
                }
            }
        }
        // Builds the typed attachment from the stripped content_type. Inside run, unqualified
        // names such as url or name refer to the Attachment. With no attachment, or a content_type
        // matching no branch, ChatData.attachment stays unset.
        message.attachment?.run {
            when (this@apply.content_type) {
                // Sticker attachments keep their stickerId, size and index fields; content_type is
                // then written again with the sticker type.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_STICKER.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentSticker(
                        stickerId,
                        width,
                        height,
                        indexed
                    )
                    this@apply.content_type = TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_STICKER.type
                }
                // Event attachment: id, name, validity window, description, style, image and
                // address are passed straight through to the builder.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentEvent(
                        this@run.id,
                        this@run.name,
                        this@run.validFrom,
                        this@run.validTo,
                        this@run.description,
                        this@run.style,
                        this@run.image,
                        this@run.address
                    )
                }
                // Challenge attachment built from id, name, validity window and image.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentChallenge(
                        this@run.id,
                        this@run.name,
                        this@run.validFrom,
                        this@run.validTo,
                        this@run.image
                    )
                }
                // Promotion attachment; the partner contributes only its id, which is null when
                // the partner is missing.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentPromotion(
                        this@run.id,
                        this@run.name,
                        this@run.image,
                        this@run.partner?.id,
                        this@run.validFrom,
                        this@run.validTo
                    )
                }
                // Contact attachment carrying only name and phone.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentContact(name, phone)
                }
                // Location attachment: the address, coordinates and title are passed as received.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentLocation(
                        address,
                        lat,
                        lon,
                        title
                    )
                }
                // Two content types share one photo builder, so both kinds of incoming photo
                // messages end up with the same attachment shape.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type, TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type -> {
                    this@apply.attachment =
                        XmppToChatDataUtil.createAttachmentPhoto(photo)
                }
                // Audio attachment built from the url and duration alone.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type -> {
                    this@apply.attachment =
                        XmppToChatDataUtil.createAttachmentAudio(url, duration)
                }
                // Video attachment: url, duration, ratio and thumbnail.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentVideo(
                        url,
                        duration,
                        ratio,
                        thumbnail
                    )
                }
                // File content under either of two types is built from type, path, size and file
                // name.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type, TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILES_XMPP.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentFiles(type, path, size, fileName)
                }
                // Member (profile) card from id, name, avatar and cover.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentProfile(
                        id,
                        name,
                        avatar,
                        cover
                    )
                }
                // Partner content is stored as a merchant attachment with banner and image.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type -> {
                    this@apply.attachment = XmppToChatDataUtil.createAttachmentMerchant(
                        id,
                        name,
                        banner,
                        image
                    )
                }
                // Shared posts go through createAttachmentPost, which reads the nested post type
                // and payload.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type -> {
                    this@apply.attachment = createAttachmentPost(this@run)
                }
                // An incoming reply is stored under the quote content type.
                // createListExtensionChat sends the quote type back out as "snapble/reply", so the
                // two directions match.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_REPLY.type -> {
                    this@apply.attachment = XmppReplyUtil.createAttachmentQuote(this@run)
                    this@apply.content_type = TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type
                }
                // Headline (system) messages take their content_type from the attachment's own
                // type and then branch again on it. Subtypes not listed below keep that
                // content_type but get no attachment.
                TypeChatRequestMessageDefinition.STR_HEADLINE.type -> {
                    this@apply.content_type = type
                    when (type) {
                        TypeChatRequestMessageDefinition.STR_HEADLINE_ADDED.type -> {
                            this@apply.attachment = XmppToChatDataUtil.createHeadlineAddedAttachment(userName, userId)
                        }
                        TypeChatRequestMessageDefinition.STR_HEADLINE_LEFT.type -> {
                            // The left-group notice reads name, not userName as the added and
                            // removed notices do.
                            this@apply.attachment = XmppToChatDataUtil.createHeadlineLeftAttachment(name, userId)
                        }
                        TypeChatRequestMessageDefinition.STR_HEADLINE_REMOVED.type -> {
                            this@apply.attachment = XmppToChatDataUtil.createHeadlineRemovedAttachment(userName, userId)
                        }
                        TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_TITLE.type -> {
                            // Title and avatar updates put the new value into text instead of
                            // building an attachment.
                            this@apply.text = groupName
                        }
                        TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_AVATAR.type -> {
                            this@apply.text = groupAvatar
                        }
                        TypeChatRequestMessageDefinition.STR_HEADLINE_PIN_MESSAGE.type -> {
                            this@apply.attachment = XmppToChatDataUtil.createHeadlinePinMessageAttachment(
                                userName,
                                userId,
                                messageId
                            )
                        }
                        TypeChatRequestMessageDefinition.STR_HEADLINE_UNPIN_MESSAGE.type -> {
                            this@apply.attachment = XmppToChatDataUtil.createHeadlineUnpinMessageAttachment(
                                userName,
                                userId,
                                messageId
                            )
                        }
                    }
                }
                // Unread-messages marker: only the content_type is set, no attachment.
                TypeChatRequestMessageDefinition.STR_UNREAD_MESSAGES.type -> {
                    this@apply.content_type = TypeChatRequestMessageDefinition.STR_UNREAD_MESSAGES.type
                }
            }
        }
    }

        // chatData was fully built inside the apply block above, including the attachment.
        return chatData
    }


    /**
     * Rebuilds a shared post for display: content, id and owner go into a PostDetail, then its
     * attachment is chosen by the attachment type. That type is matched in full, with the
     * "snapble/" prefix, unlike content_type in toChatData. A null post gives a PostDetail of
     * nulls, and a type matching no branch, such as "snapble/text", leaves the post without an
     * attachment.
     */
    private fun createAttachmentPost(post: Attachment?): ChatAttachmentData {
        return ChatAttachmentData().apply {
            this.post = PostDetail(
                post?.content,
                uuid = post?.id,
                owner = TargetData(
                    post?.ownerId,
                    post?.ownerName,
                    NewImageData(
                        post?.ownerAvatar
                    ))
            ).apply {
                // The nested attributes of the post's own media; every builder below is given
                // nulls when they are missing.
                val attribute = post?.postAttachment
                when (post?.type) {
                    "snapble/audio" -> {
                        // Audio posts keep url and duration.
                        attachment = XmppToChatDataUtil.createPostAttachmentAudio(
                            attribute?.url, attribute?.duration
                        )
                    }
                    "snapble/video" -> {
                        // Video posts keep only the thumbnail; no video url or duration is passed
                        // on.
                        attachment = XmppToChatDataUtil.createPostAttachmentVideo(
                            attribute?.thumbnail
                        )
                    }
                    "snapble/merchant" -> {
                        // Merchant posts carry id, name, banner and image.
                        attachment = XmppToChatDataUtil.createPostAttachmentMerchant(
                            attribute?.id, attribute?.name, attribute?.banner, attribute?.image
                        )
                    }
                    "snapble/challenge" -> {
                        // Challenge posts carry id, name and image.
                        attachment = XmppToChatDataUtil.createPostAttachmentChallenge(
                            attribute?.id, attribute?.name, attribute?.image
                        )
                    }
                    "snapble/promotion" -> {
                        // Promotion posts carry id, name and image.
                        attachment = XmppToChatDataUtil.createPostAttachmentPromotion(
                            attribute?.id, attribute?.name, attribute?.image
                        )
                    }
                    "snapble/photos" -> {
                        // Photo posts pass the photo list on to the builder.
                        attachment = XmppToChatDataUtil.createPostAttachmentPhoto(
                            attribute?.photo
                        )
                    }
                    "snapble/event" -> {
                        // Event posts carry id, name, style and image.
                        attachment = XmppToChatDataUtil.createPostAttachmentEvent(
                            attribute?.id, attribute?.name, attribute?.style, attribute?.image
                        )
                    }
                    "snapble/link" -> {
                        // Link posts carry url, image, title and description.
                        attachment = XmppToChatDataUtil.createPostAttachmentLink(
                            attribute?.url, attribute?.image, attribute?.title, attribute?.description
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns a PostDetail into one outgoing post extension, which createAttachmentPost can read
     * back. The type is chosen from the first non-null attachment field, in this order: video,
     * image, album, audio, event, challenge, promotion, partner, link, then a nested post, with
     * text otherwise. For example, a post with both image and album is sent as a single photo
     * taken from image. A null PostDetail returns null.
     */
    private fun createPostAttAttribute(postDetail: PostDetail?): SnapbleXmppExtension? {
        postDetail ?: return null
        // A post without any attachment is sent as plain text, with only its content and owner
        // fields filled.
        val attribute = postDetail.attachment ?: return AttachmentPostExtension(
            "snapble/text",
            postDetail.uuid,
            postDetail.content,
            postDetail.owner?.uuid,
            postDetail.owner?.name,
            postDetail.getRawStringImage(postDetail.owner?.avatar ?: "")
        )
        return when {
            // Video is checked first, so it wins over every other attachment kind the post may
            // also carry.
            attribute.video != null -> {
                AttachmentPostExtension(
                    type = "snapble/video",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    thumbnail = attribute.video?.videoThumbnail,
                    duration = "${attribute.video?.duration ?: ""}"
                )
            }
            // A single image is sent as a one-element photo list, with "" when the url is missing.
            attribute.image != null -> {
                AttachmentPostExtension(
                    type = "snapble/photos",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    photos = arrayListOf(
                        PhotoXml(
                            attribute.image?.imageUrl ?: "",
                            attribute.image?.ratio
                        )
                    )
                )
            }
            // An album is sent under the same photos type as a single image, one PhotoXml per
            // entry; a null entry gives an empty url and a null ratio.
            attribute.album != null -> {
                AttachmentPostExtension(
                    type = "snapble/photos",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    photos = attribute.album?.map {
                        PhotoXml(
                            it?.imageUrl ?: "",
                            it?.ratio
                        )
                    }
                )
            }
            // Audio posts send only a duration; no audio url is attached.
            attribute.audio != null -> {
                AttachmentPostExtension(
                    type = "snapble/audio",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    duration = "${attribute.audio?.duration ?: ""}"
                )
            }
            // For events, idData, name, style and image describe the event itself, apart from the
            // post's own id and owner.
            attribute.event != null -> {
                AttachmentPostExtension(
                    type = "snapble/event",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    idData = attribute.event?.uuid,
                    name = attribute.event?.title,
                    style = "${attribute.event?.type}",
                    image = attribute.getRawStringImage(attribute.event?.image ?: "")
                )
            }
            // Challenge posts send the challenge's id, name and image.
            attribute.challenge != null -> {
                AttachmentPostExtension(
                    type = "snapble/challenge",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    idData = attribute.challenge?.uuid,
                    name = attribute.challenge?.name,
                    image = attribute.getRawStringImage(attribute.challenge?.image ?: "")
                )
            }
            // Promotion posts send the promotion's id, name and image.
            attribute.promotion != null -> {
                AttachmentPostExtension(
                    type = "snapble/promotion",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    idData = attribute.promotion?.uuid,
                    name = attribute.promotion?.name,
                    image = attribute.getRawStringImage(attribute.promotion?.image ?: "")
                )
            }
            // Partner posts are sent under the merchant type; a missing banner becomes "".
            attribute.partner != null -> {
                AttachmentPostExtension(
                    type = "snapble/merchant",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    idData = attribute.partner?.uuid,
                    name = attribute.partner?.name,
                    banner = attribute.partner?.banner ?: "",
                    image = attribute.getRawStringImage(attribute.partner?.image ?: "")
                )
            }
            // Link posts send the preview fields of the link as they are.
            attribute.link != null -> {
                AttachmentPostExtension(
                    type = "snapble/link",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: ""),
                    image = attribute.link?.image,
                    url = attribute.link?.url,
                    title = attribute.link?.title,
                    description = attribute.link?.description
                )
            }
            // A shared post that wraps another post is sent as the inner post: the call recurses,
            // and the outer post's own content and owner are dropped.
            attribute.post != null -> {
                return createPostAttAttribute(attribute.post)
            }
            else -> {
                AttachmentPostExtension(
                    type = "snapble/text",
                    id = postDetail.uuid,
                    content = postDetail.content,
                    ownerId = postDetail.owner?.uuid,
                    ownerName = postDetail.owner?.name,
                    ownerAvatar = postDetail.getRawStringImage(postDetail.owner?.avatar ?: "")
                )
            }
        }
    }

    /**
     * Builds the outgoing message for a ChatData and returns a two-element list: index 0 is an
     * ArrayList of SnapbleXmppExtension, index 1 is the body String. Callers have to cast both
     * entries. A header extension for the sender comes first, then a content-type extension, then
     * usually one payload extension. A content type matching no branch, or a null itemChat, leaves
     * only the header case and an empty body.
     */
    fun createListExtensionChat(itemChat: ChatData?, applicationContext: Context?) : MutableList<Any> {
        val listExtension = arrayListOf<SnapbleXmppExtension>()
        var body = ""
        // Shared messages always get a header; the group name and avatar are filled in only when
        // itemChat carries a non-blank group name.
        if (itemChat?.isShare == true) {
            if (!itemChat.groupName.isNullOrBlank()) {
                listExtension.add(
                    HeaderExtension(
                        AppConstants.currentUserUUID,
                        AppConstants.currentUserName,
                        AppConstants.currentUserAvatar,
                        itemChat.groupName ?: "",
                        itemChat.groupAvatar ?: ""
                    )
                )
            } else {
                listExtension.add(
                    HeaderExtension(
                        AppConstants.currentUserUUID,
                        AppConstants.currentUserName,
                        AppConstants.currentUserAvatar,
                        null,
                        null
                    )
                )
            }
        } else if(ChatUtils.checkChatSingle(AppConstants.currentUUIDChat)){
            // In a single chat, according to ChatUtils.checkChatSingle on the current chat id, the
            // header has no group fields.
            listExtension.add(
                HeaderExtension(
                    AppConstants.currentUserUUID,
                    AppConstants.currentUserName,
                    AppConstants.currentUserAvatar,
                    null,
                    null
                )
            )
        }else{
            // For group chats the header is added inside a callback. It appears in the returned
            // list only if the callback has run by the time this method returns and delivered a
            // non-null conversation. If it runs later, it appends to the same list after the
            // content extensions.
            AppConstants.getMainConversationObj { data ->
                data?.let{
                     listExtension.add(
                        HeaderExtension(
                            AppConstants.currentUserUUID,
                            AppConstants.currentUserName,
                            AppConstants.currentUserAvatar,
                            it.name ?: "",
                            it.getRawStringImage(it.avatar ?: "") ?: ""
                        )
                    )
                }
            }
        }
        itemChat?.apply {
            // Each branch adds the content-type extension and the payload, and sets body to a
            // readable fallback text. Most branches add nothing when the expected attachment field
            // is null, but the file, member, video and partner branches add their extensions with
            // null fields.
            when (this.content_type) {
                TypeChatRequestMessageDefinition.STR_SEND_TEXT.type -> {
                    listExtension.add(
                        ContentTypeExtension("snapble/text")
                    )
                    // A mention extension is added only when at least one user is mentioned.
                    if (this.mentionUser.isNullOrEmpty().not()) {
                        listExtension.add(
                            MentionExtension(
                                this.mentionUser!!.toMutableList()
                            )
                        )
                    }
                    // Plain text messages send their own text as the body, "" when null.
                    body = this.text ?: ""
                }
                // A shared post needs both attachment and post. The content type comes from
                // XmppConstant.ContentType.TYPE_POST, and the payload from createPostAttAttribute.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type -> {
                    attachment?.run {
                        post?.run {
                            listExtension.add(
                                ContentTypeExtension(XmppConstant.ContentType.TYPE_POST)
                            )
                            createPostAttAttribute(this)?.let {
                                listExtension.add(
                                    it
                                )
                            }
                            body = "Share a Post"
                        }
                    }
                }
                // Quote messages are sent as "snapble/reply". The reply payload comes from
                // XmppCreateUtil and may be absent, in which case only the content type and any
                // mentions go out.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type -> {
                    attachment?.run {
                        quote?.let {
                            listExtension.add(
                                ContentTypeExtension("snapble/reply")
                            )
                            XmppCreateUtil.createReplyMessageExt(this.quote!!)?.let {
                                listExtension.add(it)
                            }
                            if (this@apply.mentionUser.isNullOrEmpty().not()) {
                                listExtension.add(
                                    MentionExtension(
                                        this@apply.mentionUser!!.toMutableList()
                                    )
                                )
                            }
                            // The body is the typed text, with "Reply Message" used only when text
                            // is null.
                            body = this@apply.text ?: "Reply Message"
                        }
                    }
                }

                // Event validity times are multiplied by 1000 before DateKUtils.convertXmppTime;
                // the image goes through getRawStringImage and the address is resolved with the
                // application context.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type -> {
                    attachment?.run {
                        event?.let {

                            listExtension.add(
                                ContentTypeExtension("snapble/event")
                            )
                            listExtension.add(
                                AttachmentEventExtension(
                                    it.uuid,
                                    it.title,
                                    DateKUtils.convertXmppTime(it.valid_to.times(1000)),
                                    DateKUtils.convertXmppTime(it.valid_from.times(1000)),
                                    it.content,
                                    it.style,
                                    this.getRawStringImage(it.image ?: ""),
                                    it.getEventAddress(applicationContext)
                                )
                            )

                            // The event title doubles as the body, "" when missing.
                            body = it.title ?: ""
                        }

                    }
                }

                // Challenge start and end times are also multiplied by 1000 before conversion.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type -> {
                    attachment?.run {
                        challenge?.let {

                            listExtension.add(
                                ContentTypeExtension("snapble/challenge")
                            )
                            listExtension.add(
                                AttachmentChallengeExtension(
                                    it.uuid,
                                    it.name,
                                    this.getRawStringImage(it.image ?: ""),
                                    DateKUtils.convertXmppTime(it.start_time.times(1000)),
                                    DateKUtils.convertXmppTime(it.end_time.times(1000))
                                )
                            )
                            body = it.name ?: ""
                        }

                    }
                }

                // The promotion payload adds the partner's id, name and image, along with the
                // converted validity times.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type -> {
                    attachment?.run {
                        promotion?.let {
                            listExtension.add(
                                ContentTypeExtension("snapble/promotion")
                            )
                            listExtension.add(
                                AttachmentDealExtension(
                                    it.uuid,
                                    it.title,
                                    this.getRawStringImage(it.image ?: ""),
                                    it.partner?.id,
                                    it.partner?.name,
                                    it.partner?.image,
                                    DateKUtils.convertXmppTime(it.valid_to.times(1000)),
                                    DateKUtils.convertXmppTime(it.valid_from.times(1000))
                                )
                            )
                            body = it.title ?: ""
                        }
                    }
                }

                // Contact card: name and phone, with the name reused as the body.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type -> {
                    attachment?.run {
                        contact?.let {
                            listExtension.add(
                                ContentTypeExtension("snapble/contact")
                            )
                            listExtension.add(
                                AttachmentContactExtension(
                                    it.name, it.phone
                                )
                            )

                            body = it.name ?: ""

                        }
                    }
                }
                // Coordinates are turned into strings by template, and the address becomes the
                // body.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type -> {
                    attachment?.run {
                        location?.let {

                            listExtension.add(
                                ContentTypeExtension("snapble/location")
                            )
                            listExtension.add(
                                AttachmentLocationExtension(
                                    it.address,
                                    "${it.lat}", "${it.lon}",
                                    it.title
                                )
                            )

                            body = it.address ?: ""
                        }
                    }
                }
                // Sends the single image as a one-element photo list; the multi-photo type further
                // down sends a whole list under the same content type.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type -> {
                    attachment?.run {
                        image?.let {
                            listExtension.add(
                                ContentTypeExtension("snapble/photos")
                            )
                            listExtension.add(
                                AttachmentPhotoExtension(
                                    arrayListOf(
                                        PhotoXml(
                                            it.imageUrl, it.ratio
                                        )
                                    )
                                )
                            )
                            body = "Photo"
                        }
                    }
                }
                // Audio: the source, the duration as a string and the mime type, with body
                // "Audio".
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type -> {
                    attachment?.run {
                        audio?.let {
                            listExtension.add(
                                ContentTypeExtension("snapble/audio")
                            )
                            listExtension.add(
                                AttachmentAudioExtension(
                                    it.audio, "${it.duration}", it.mineType
                                )
                            )
                            body = "Audio"
                        }
                    }
                }
                // The file extensions are added even when attachment or docs is null, in which
                // case every field is null; a size is sent as its string form.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type -> {
                    val docs = attachment?.docs
                    listExtension.add(
                        ContentTypeExtension("snapble/file")
                    )
                    listExtension.add(
                        AttachmentFileExtension(
                            docs?.name, docs?.path, docs?.size?.toString(), docs?.type
                        )
                    )
                    body = "File"
                }
                // Member cards pass avatar and cover through getRawStringImage; with no attachment
                // at all these fields are null.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type -> {
                    val member = attachment?.member
                    listExtension.add(
                        ContentTypeExtension("snapble/member")
                    )
                    listExtension.add(
                        AttachmentProfileExtension(
                            member?.uuid,
                            member?.name,
                            attachment?.getRawStringImage(member?.avatar
                                ?: ""
                            ),
                            attachment?.getRawStringImage(member?.cover ?: "")
                        )
                    )
                    body = "Member"
                }
                // Video sends the source, the duration as a string, the mime type, the ratio and
                // the thumbnail, whether or not a video is present.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type -> {
                    val video = attachment?.video
                    listExtension.add(
                        ContentTypeExtension("snapble/video")
                    )
                    listExtension.add(
                        AttachmentVideoExtension(
                            video?.video,
                            video?.duration?.toString(),
                            video?.mineType,
                            video?.ratio,
                            video?.videoThumbnail
                        )
                    )
                    body = "Video"
                }

                // Partner content goes out as "snapble/partner" with id, name, banner and image,
                // whether or not a partner is present.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type -> {
                    val partner = attachment?.partner
                    listExtension.add(
                        ContentTypeExtension("snapble/partner")
                    )
                    listExtension.add(
                        AttachmentMerchantExtension(
                            partner?.id,
                            partner?.name,
                            partner?.banner,
                            partner?.image
                        )
                    )
                    body = "Merchant"
                }
                // The sticker object itself is handed to AttachmentStickerExtension.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_STICKER.type -> {
                    attachment?.run {
                        sticker?.let {
                            listExtension.add(
                                ContentTypeExtension("snapble/sticker")
                            )
                            listExtension.add(
                                AttachmentStickerExtension(it)
                            )
                            body = "Sticker"
                        }
                    }
                }
                // Pin and unpin notices replace itemChat's attachment with an empty
                // ChatAttachmentData, which changes the caller's object, and send only a
                // content-type extension.
                TypeChatRequestMessageDefinition.STR_HEADLINE_PIN_MESSAGE.type -> {
                    this.attachment = ChatAttachmentData()
                    listExtension.add(
                        ContentTypeExtension("pin_message")
                    )
                    body = "Pin message"
                }
                // Same as the pin branch, with the unpin content type and body.
                TypeChatRequestMessageDefinition.STR_HEADLINE_UNPIN_MESSAGE.type -> {
                    this.attachment = ChatAttachmentData()
                    listExtension.add(
                        ContentTypeExtension("unpin_message")
                    )
                    body = "Unpin message"
                }
                // Multi-photo messages map every image to a PhotoXml under the same
                // "snapble/photos" type used for a single photo.
                TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type -> {
                    attachment?.run {
                        images?.let {
                            listExtension.add(
                                ContentTypeExtension("snapble/photos")
                            )
                            listExtension.add(
                                AttachmentPhotoExtension(
                                    it.map { photo ->
                                        PhotoXml(
                                            photo.imageUrl, photo.ratio
                                        )
                                    }
                                )
                            )
                            body = "Photo"
                        }
                    }
                }
            }
        }

        // Position matters: callers read the extension list at index 0 and the body at index 1.
        return mutableListOf(listExtension, body)
    }

}
