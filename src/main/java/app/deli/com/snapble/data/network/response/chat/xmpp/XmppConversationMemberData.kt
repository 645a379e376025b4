/*
 * Holds a page of room members as UserPost items plus pagination; members defaults to an empty
 * ArrayList when the class is constructed in code.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import com.google.gson.annotations.SerializedName

data class XmppConversationMemberData(
    @SerializedName("pagination")
    var pagination: Pagination,
    @SerializedName("members")
    var members: List<UserPost> = ArrayList()
)
