/*
 * Top-level reply from Gson: the JSON data key maps to CreateGroupMemberData, which stays null
 * when the key is missing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateGroupResponse(
    @Expose
    @SerializedName("data")
    val data: CreateGroupMemberData? = null

) : CoreResponse()
