/*
 * Gson request body that sends a list of strings under the JSON key members.
 */
package app.deli.com.snapble.data.network.param.chat.xmpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppAddMemberRequest(
        @SerializedName("members")
        @Expose
        var members: List<String>? = null
)
