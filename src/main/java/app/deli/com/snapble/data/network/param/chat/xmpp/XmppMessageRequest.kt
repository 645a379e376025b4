/*
 * Holds an outgoing chat message: type, content, mentions, reaction id and headline message id go
 * into the JSON body under snake_case keys, while conversation id, message id and modify date stay
 * out of it.
 */
package app.deli.com.snapble.data.network.param.chat.xmpp

import app.deli.com.snapble.services.xmpp.model.MentionItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppMessageRequest(
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Transient
    var conversationId: String? = null,
    @Transient
    var messageId: String?,
    @Expose
    @SerializedName("content")
    var content: String? = null,
    @Expose
    @SerializedName("mentions")
    var mentions: MutableList<MentionItem>? = null,
    @Transient
    var modifyDate: String? = null,
    @Expose
    @SerializedName("react_id")
    var reactId: String? = null,
    @Expose
    @SerializedName("headline_message_id")
    var headlineMessageId: String? = null
)
