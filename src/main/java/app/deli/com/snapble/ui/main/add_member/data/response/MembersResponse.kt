/*
 * Extends CoreResponse with a nullable data field that holds the member page read from the data
 * key.
 */
package app.deli.com.snapble.ui.main.add_member.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembersResponse(
    @Expose
    @SerializedName("data")
    val data: FindFriendData? = null
) : CoreResponse()
