/*
 * Wraps one page of missions: the mission_list entries plus an optional Pagination object from the
 * JSON.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionData(
    @Expose
    @SerializedName("mission_list") val mission_list: List<MissionChildData>,

    @Expose
    @SerializedName("pagination") val pagination: Pagination? = null
)
