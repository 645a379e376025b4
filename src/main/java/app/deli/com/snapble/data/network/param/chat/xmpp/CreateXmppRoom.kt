/*
 * Gson request body for creating a room, with snake_case JSON keys that match the property names.
 */
package app.deli.com.snapble.data.network.param.chat.xmpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * type has no default and must always be supplied; user_id, member_list and group_name default to
 * null.
 */
data class CreateXmppRoom(
        @SerializedName("user_id")
        @Expose
        var user_id : String?=null,
        @SerializedName("type")
        @Expose
        var type: Int,
        @SerializedName("member_list")
        @Expose
        var member_list: List<String>?=null,
        @SerializedName("group_name")
        @Expose
        var group_name: String?=null
)
