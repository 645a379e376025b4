/*
 * Top-level Gson model for the mini promotion detail call: a CoreResponse with a nullable "data"
 * wrapper.
 */
package app.deli.com.snapble.ui.main.share_promotion.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailMiniPromotionResponse(
    @Expose
    @SerializedName("data") val data: DetailMiniPromotionData? = null,
) : CoreResponse()
