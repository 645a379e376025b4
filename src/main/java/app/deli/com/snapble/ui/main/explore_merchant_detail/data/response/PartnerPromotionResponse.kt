/*
 * Wraps the partner promotion list under "data" on top of the shared CoreResponse fields, and data
 * stays null if no list is set.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerPromotionResponse(
    @Expose
    @SerializedName("data")
    val data: ListPartnerPromotionData? = null,
): CoreResponse()
