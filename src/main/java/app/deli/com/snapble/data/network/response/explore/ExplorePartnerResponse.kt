/*
 * Wraps the partner payload from the JSON "data" key on top of CoreResponse, leaving data null
 * when the key is absent.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExplorePartnerResponse(

    @Expose
    @SerializedName("data") val data: ExplorePartnerResponseData? = null

) : CoreResponse()
