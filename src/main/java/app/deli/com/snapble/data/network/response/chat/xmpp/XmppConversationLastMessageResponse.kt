/*
 * Response envelope that adds the last-message payload under "data" to CoreResponse;
 * XmppConversationLastMessageData in turn holds the message list.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppConversationLastMessageResponse(
    @SerializedName("data")
    @Expose
    var data: XmppConversationLastMessageData
) : CoreResponse()
