/*
 * Wraps one page of conversation rooms from the "rooms" array together with its pagination data.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.SerializedName

class XmppConversationData(
    @SerializedName("rooms")
    var rooms: List<Conversation>,
    @SerializedName("pagination")
    var pagination: Pagination
)
