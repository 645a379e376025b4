/*
 * Response envelope whose nullable "data" key maps to ChildGroupMemberData; it extends
 * CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListMessagesGroupResponse(
    @SerializedName("data")
    @Expose
    val data: ChildGroupMemberData? = null
) : CoreResponse()
