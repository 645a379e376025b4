/*
 * Converts a quoted chat message into the reply extension attached to an outgoing XMPP message.
 * The quote's content_type picks the reply type and a positional option list built from the
 * matching part of quote.att. Sender and time come from the quote's own fields, with fallbacks.
 * The result is assembled into a ReplyAttachmentExtension.
 */
package app.deli.com.snapble.services.xmpp.ultil

import app.deli.com.snapble.data.network.response.QuoteData
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.extension.reply_message.ReplyAttachmentExtension
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.TypeChatRequestMessageDefinition
import app.deli.com.snapble.util.DateKUtils

/**
 * Builds outgoing XMPP extensions from chat data. The reply extension is the reverse of
 * XmppReplyUtil.createAttachmentQuote: the quoted message becomes an "attachment" element whose
 * type is the quoted message's XMPP type and whose options feed the nested reply_attachment.
 */
object XmppCreateUtil {

    /**
     * Every content_type yields an extension; unrecognised ones, including null, fall to the Text
     * type with no options.
     */
    fun createReplyMessageExt(quote: QuoteData): SnapbleXmppExtension? {
        val att = quote.att
        // (xmpp type, positional options as ReplyAttachmentExtension reads them)
        val (type, options) = when (quote.content_type) {
            // A single image's URL is preferred over the first of the images list; when both are
            // missing, listOfNotNull gives an empty list, which ends up as null options.
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type,
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type ->
                XmppConstant.ReplyMessage.Photos.TYPE to listOfNotNull(att?.image?.imageUrl ?: att?.images?.firstOrNull()?.imageUrl)
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type ->
                XmppConstant.ReplyMessage.Video.TYPE to listOfNotNull(att?.video?.videoThumbnail)
            // Audio and file quotes carry no options, only the common fields.
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type ->
                XmppConstant.ReplyMessage.Audio.TYPE to null
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type,
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILES_XMPP.type ->
                XmppConstant.ReplyMessage.File.TYPE to null
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type ->
                XmppConstant.ReplyMessage.Location.TYPE to listOfNotNull(att?.location?.address)
            // Missing values become "" so each field keeps its position. Example: a contact named
            // An with no phone gives ["An", ""].
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type ->
                XmppConstant.ReplyMessage.Contact.TYPE to att?.contact?.let { listOf(it.name ?: "", it.phone ?: "") }
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type ->
                XmppConstant.ReplyMessage.Member.TYPE to att?.member?.let {
                    // The avatar is passed through quote.getRawStringImage before it is sent; a
                    // missing avatar is sent as "".
                    listOf(it.name ?: "", it.avatar?.let { a -> quote.getRawStringImage(a) } ?: "")
                }
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type ->
                XmppConstant.ReplyMessage.Merchant.TYPE to att?.partner?.let { listOf(it.name, it.image ?: "") }
            // The challenge order is uuid, name, image; promotion and event use uuid, title,
            // image.
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type ->
                XmppConstant.ReplyMessage.Challenge.TYPE to att?.challenge?.let {
                    listOf(it.uuid ?: "", it.name ?: "", it.image ?: "")
                }
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type ->
                XmppConstant.ReplyMessage.Deal.TYPE to att?.promotion?.let {
                    listOf(it.uuid ?: "", it.title ?: "", it.image?.let { i -> quote.getRawStringImage(i) } ?: "")
                }
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type ->
                XmppConstant.ReplyMessage.Event.TYPE to att?.event?.let {
                    listOf(it.uuid ?: "", it.title ?: "", it.image?.let { i -> quote.getRawStringImage(i) } ?: "")
                }
            TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type ->
                XmppConstant.ReplyMessage.Post.PostText.TYPE to null
            else -> XmppConstant.ReplyMessage.Text.TYPE to null
        }
        // A blank sender_id such as "  " falls back to user_created's uuid and then to "".
        // sender_name falls back only when null, so an empty name is kept. A missing sent_time
        // gives "". An empty options list is passed as null, the same as the types that carry no
        // options.
        return ReplyAttachmentExtension(
            type = type,
            id = quote.messageId,
            content = quote.content,
            senderId = quote.sender_id?.takeIf { it.isNotBlank() } ?: quote.user_created?.uuid ?: "",
            senderName = quote.sender_name ?: quote.user_created?.name ?: "",
            // sent_time is kept in seconds; the XMPP form is built from milliseconds.
            sentTime = quote.sent_time?.let { DateKUtils.convertXmppTime(it * 1000) } ?: "",
            options = options?.takeIf { it.isNotEmpty() }
        )
    }
}
