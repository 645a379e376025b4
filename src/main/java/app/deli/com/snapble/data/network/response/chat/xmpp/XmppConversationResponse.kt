/*
 * Response envelope whose "data" is an XmppConversationData, giving the room list page on top of
 * CoreResponse.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class XmppConversationResponse(
    @SerializedName("data")
    @Expose
    var data: XmppConversationData
) : CoreResponse()
