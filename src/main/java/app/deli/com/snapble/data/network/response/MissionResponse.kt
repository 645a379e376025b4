/*
 * Adds the mission data object to the fields inherited from CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionResponse(

    @Expose
    @SerializedName("data") val data: MissionData? = null

) : CoreResponse()
