/*
 * Gson fills this model for a group chat message. The actual content is nested under event, items,
 * item and groupMessage, next to the envelope addresses and an optional delay. toMessage flattens
 * that content into a DataMessage and takes its times from the delay stamp. The message property
 * calls toMessage again on every read.
 */
package app.deli.com.snapble.services.xmpp.model

import com.google.gson.annotations.SerializedName

import org.jxmpp.util.XmppDateTime

/**
 * Message received in group chat room
 */
open class MessageGroup {
    @SerializedName("from")
    var from: String? = null

    @SerializedName("to")
    var to: String? = null

    @SerializedName("xmlns")
    var xmlns: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("event")
    var event: MessageEvent? = null

    @SerializedName("delay")
    var delay: Delay? = null

    val message: DataMessage
        get() = toMessage()

    /**
     * Each field follows the chain with safe calls, so a missing link at any level leaves that
     * field null instead of throwing.
     */
    fun toMessage(): DataMessage = DataMessage().apply {
        from = event?.items?.item?.groupMessage?.from
        to = event?.items?.item?.groupMessage?.to
        id = event?.items?.item?.groupMessage?.id
        body = event?.items?.item?.groupMessage?.body?.toString()
        header = event?.items?.item?.groupMessage?.header
        contentType = event?.items?.item?.groupMessage?.contentType
        attachment = event?.items?.item?.groupMessage?.attachment
        // A non-blank stamp is parsed as an XMPP date into epoch milliseconds, and a malformed
        // stamp makes parseDate throw. Without a stamp, each field reads the clock separately.
        actionTime = when (!delay?.stamp.isNullOrBlank()) {
            true -> XmppDateTime.parseDate(delay?.stamp).time
            false -> System.currentTimeMillis()
        }
        dateCreated = when (!delay?.stamp.isNullOrBlank()) {
            true -> XmppDateTime.parseDate(delay?.stamp).time
            false -> System.currentTimeMillis()
        }
        remove = event?.items?.item?.groupMessage?.remove
        replacement = event?.items?.item?.groupMessage?.replacement
        mentions = event?.items?.item?.groupMessage?.mentions
        modifiedDate = event?.items?.item?.groupMessage?.modifiedDate
        react = event?.items?.item?.groupMessage?.react
        reacts = event?.items?.item?.groupMessage?.reacts
        pin = event?.items?.item?.groupMessage?.pin
    }
}
