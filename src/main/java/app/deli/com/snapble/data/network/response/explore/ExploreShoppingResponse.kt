/*
 * Carries the "data" payload, null when absent, alongside fields inherited from CoreResponse.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreShoppingResponse(
    @Expose @SerializedName("data") val data: ExploreShoppingResponseData? = null
) : CoreResponse()
