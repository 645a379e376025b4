/*
 * Wraps the promotion payload from the JSON "data" key on top of CoreResponse; data is null when
 * the key is missing.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExplorePromotionResponse(

    @Expose
    @SerializedName("data") val data: ExplorePromotionResponseData? = null

) : CoreResponse()
