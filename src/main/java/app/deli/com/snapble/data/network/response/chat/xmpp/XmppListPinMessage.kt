/*
 * Holds a page of pinned messages as XmppPinMessage items with pagination; messages defaults to an
 * empty ArrayList when the class is built in code.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppListPinMessage(
    @SerializedName("messages")
    @Expose
    var messages: List<XmppPinMessage> = ArrayList(),
    @SerializedName("pagination")
    var pagination: Pagination
)
