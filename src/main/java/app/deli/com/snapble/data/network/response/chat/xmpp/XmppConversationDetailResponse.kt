/*
 * Wraps a single Conversation under "data" on top of the shared CoreResponse fields.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.SerializedName

class XmppConversationDetailResponse(
    @SerializedName("data")
    var data: Conversation
) : CoreResponse()
