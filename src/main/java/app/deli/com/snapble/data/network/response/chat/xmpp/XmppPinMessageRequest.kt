/*
 * Request body for pinning a message. Gson writes only headlineMessageId, as
 * "headline_message_id", and skips the transient pinMsgId and pinMsgTime.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.util.DateKUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.annotations.Ignore

/**
 * If the caller omits pinMsgTime, DateKUtils.generateDateCreateAt() is evaluated again for each
 * new instance.
 */
data class XmppPinMessageRequest(
        @Transient
        var pinMsgId: String?,

        @Transient
        var pinMsgTime: Long? = DateKUtils.generateDateCreateAt(),

        @Expose
        @SerializedName("headline_message_id")
        var headlineMessageId: String? = null,

        @Ignore
        var dateCreateAt: Long? = null
)
