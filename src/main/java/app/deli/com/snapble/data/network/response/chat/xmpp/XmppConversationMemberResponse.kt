/*
 * Response envelope for room members; data is nullable, so callers must handle a body that has no
 * member object.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppConversationMemberResponse(
    @SerializedName("data")
    @Expose
    var data: XmppConversationMemberData?
) : CoreResponse()
