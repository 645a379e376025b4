/*
 * Gson model for one pinned message: its XML payload under "xml" and a numeric "created_at" value.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppPinMessage(
        @Expose
        @SerializedName("xml")
        var xml: String? = null,
        @SerializedName("created_at")
        var createdAt: Long
)
