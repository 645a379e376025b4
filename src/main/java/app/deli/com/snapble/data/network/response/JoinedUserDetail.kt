/*
 * Holds a joined user's uuid, name and optional avatar. rank is declared outside the constructor,
 * so it is left out of equals, hashCode and toString, and it starts at 0.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JoinedUserDetail(@Expose @SerializedName("uuid") val uuid: String,
                            @Expose @SerializedName("avatar") val avatar: ServerImages? = null,
                            @Expose @SerializedName("name") val name: String) {
    var rank: Int = 0
}
