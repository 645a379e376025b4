/*
 * Gson request body for a quick reply, where message id, content type and text are serialized to
 * JSON.
 */
package app.deli.com.snapble.data.network.param.chat.xmpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickReplyRequest(
        @Transient
        var conversationId: String? = null,
        @SerializedName("message_id")
        @Expose
        var messageId: String? = null,
        @SerializedName("content_type")
        @Expose
        var contentType: String? = null,
        @SerializedName("message_content")
        @Expose
        var body: String? = null
)
