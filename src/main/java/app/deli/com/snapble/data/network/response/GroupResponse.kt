/*
 * Wraps a group payload under the JSON key "data"; it is null when absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupResponse(@Expose @SerializedName("data") val data: GroupMemberData? = null) : CoreResponse()
