/*
 * Gson model that extends CoreResponse and wraps an XmppListPinMessage under the JSON key "data".
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppListPinMessageResponse(
        @Expose
        @SerializedName("data")
        var data: XmppListPinMessage
) : CoreResponse()
