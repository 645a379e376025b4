/*
 * Holds room setting changes as integer flags plus name and avatar; id is transient, so Gson
 * leaves it out of the body, and null fields are dropped under Gson's default null handling.
 */
package app.deli.com.snapble.data.network.param.chat.xmpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppRoomEdit(
    @Transient
    var id: String,
    @Expose
    @SerializedName("is_pin")
    var is_pin: Int? = null,
    @Expose
    @SerializedName("is_hidden")
    var isHidden: Int? = null,
    @Expose
    @SerializedName("is_mute")
    var isMute: Int? = null,
    @Expose
    @SerializedName("group_name")
    var groupName: String? = null,
    @Expose
    @SerializedName("avatar")
    var groupAvatar: String? = null
)
