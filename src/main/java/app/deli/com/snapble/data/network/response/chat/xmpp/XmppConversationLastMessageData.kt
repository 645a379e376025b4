/*
 * Lists the ConversationLastMessage entries parsed from the "messages" array of a response.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppConversationLastMessageData(
    @SerializedName("messages")
    @Expose
    var messages: List<ConversationLastMessage>
)
