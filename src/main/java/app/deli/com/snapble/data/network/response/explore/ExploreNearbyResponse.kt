/*
 * Wraps the nearby payload found under the JSON "data" key on top of the shared CoreResponse
 * fields; data stays null when that key is missing.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreNearbyResponse(

    /**
     * The data of the explore nearby response
     */
    @Expose
    @SerializedName("data") val data: ExploreNearbyResponseData? = null

) : CoreResponse()
