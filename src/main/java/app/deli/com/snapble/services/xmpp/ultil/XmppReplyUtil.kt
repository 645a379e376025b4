/*
 * Turns a quoted XMPP message into the chat-layer shape used to show a reply preview. The single
 * method copies the quote's text, id, sender name and sent time into a QuoteData. It then switches
 * on the quoted message's type string and builds a preview attachment through XmppToChatDataUtil
 * factories, passing only the fields a preview shows and null for the rest. The QuoteData is
 * wrapped in a new ChatAttachmentData, and nothing is kept between calls.
 */
package app.deli.com.snapble.services.xmpp.ultil

import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.QuoteData
import app.deli.com.snapble.services.xmpp.model.Attachment
import app.deli.com.snapble.util.DateKUtils

object XmppReplyUtil {
    /**
     * Builds a chat attachment that carries the quoted message as its quote.
     */
    fun createAttachmentQuote(quote: Attachment?): ChatAttachmentData {
        // A null quote still yields a QuoteData: every copied field is null and quote?.type is
        // null, so no branch of the when matches and the result carries an empty quote.
        val quoteData = QuoteData()
        quoteData.content = quote?.content
        quoteData.messageId = quote?.id
        // The quoted sent time arrives as an XMPP-format string and is stored as a Long; with a
        // null quote, null is passed and the result is whatever DateKUtils returns for it.
        quoteData.sent_time = DateKUtils.convertStringXmppToLong(quote?.sentTime)
        quoteData.sender_name = quote?.senderName
        // This is the quoted message's own attachment, and every branch reads it through safe
        // calls, so a missing attachment gives null preview fields instead of an exception.
        val messageAtt = quote?.replyAttachment
        // These three holders are reused by several branches; in the contact branch image holds a
        // phone number, not a picture.
        var image: String? = null
        var name: String? = null
        var id: String? = null
        // Text and post-text types, and any type string not listed here, leave att unset, so the
        // quote carries only text and metadata.
        when (quote?.type) {
            "snapble/text_message" -> {}

            "snapble/photos_message" -> quoteData.att =
                XmppToChatDataUtil.createAttachmentPhoto(messageAtt?.image)

            "snapble/contact_message" -> {
                // The phone number is passed as the second argument of createAttachmentContact,
                // after the name.
                image = messageAtt?.phone
                name =  messageAtt?.name
                quoteData.att =
                    XmppToChatDataUtil.createAttachmentContact(
                        name,
                        image
                    )
            }
            "snapble/video_message" -> quoteData.att = XmppToChatDataUtil.createAttachmentVideo(
                null,
                null,
                null,
                messageAtt?.thumbnail
            )
            "snapble/audio_message" -> quoteData.att = XmppToChatDataUtil.createAttachmentAudio()
            "snapble/location_message" -> quoteData.att =
                XmppToChatDataUtil.createAttachmentLocation(messageAtt?.address)
            "snapble/member_message" -> {
                name =  messageAtt?.name
                image =  messageAtt?.image
                // The profile preview gets null as its first argument and carries only name and
                // image.
                quoteData.att = XmppToChatDataUtil.createAttachmentProfile(
                    null,
                    name,
                    image
                )
            }
            "snapble/file_message" -> quoteData.att =
                XmppToChatDataUtil.createAttachmentFiles(null, null, null, messageAtt?.name)

            "snapble/challenge_message" -> {
                // The challenge preview carries id, name and image, with its third and fourth
                // arguments null.
                id = messageAtt?.id
                name =  messageAtt?.name
                image = messageAtt?.image
                quoteData.att = XmppToChatDataUtil.createAttachmentChallenge(
                    id,
                    name,
                    null,
                    null,
                    image
                )
            }
            "snapble/partner_message" -> {
                name =  messageAtt?.name
                image =  messageAtt?.image
                quoteData.att = XmppToChatDataUtil.createAttachmentMerchant(
                    null,
                    name,
                    null,
                    image
                )
            }
            "snapble/promotion_message" -> {
                id = messageAtt?.id
                name =  messageAtt?.name
                image =  messageAtt?.image
                // The promotion preview takes id, name and image with no null placeholders.
                quoteData.att = XmppToChatDataUtil.createAttachmentPromotion(
                    id,
                    name,
                    image
                )
            }
            "snapble/event_message" -> {
                id = messageAtt?.id
                name =  messageAtt?.name
                image =  messageAtt?.image
                // The event preview fills only the first two and the last argument; the four in
                // between are null.
                quoteData.att = XmppToChatDataUtil.createAttachmentEvent(
                    id,
                    name,
                    null,
                    null,
                    null,
                    null,
                    image
                )
            }
            "snapble/post_event_message" -> {
                // For post types the safe-call chain replaces the post's inner attachment only
                // when att and its post are non-null; no branch here assigns att, so the outcome
                // rests on what QuoteData() starts with.
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentEvent()
                }
            }
            "snapble/post_link_message" -> {
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentLink()
                }
            }
            "snapble/post_text_message" -> {}

            "snapble/post_partner_message" -> {
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentMerchant()
                }
            }
            "snapble/post_photo_message" -> {
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentPhoto(null)
                }
            }
            "snapble/post_video_message" -> {
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentVideo()
                }
            }
            "snapble/post_audio_message" -> {
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentAudio()
                }
            }
            "snapble/post_challenge_message" -> {
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentChallenge()
                }
            }
            "snapble/post_promotion_message" -> {
                quoteData.att?.post?.apply {
                    attachment = XmppToChatDataUtil.createPostAttachmentPromotion()
                }
            }
        }
        // The quote is the only property this method sets on the returned ChatAttachmentData.
        return ChatAttachmentData().apply {
            this.quote = quoteData
        }
    }
}
