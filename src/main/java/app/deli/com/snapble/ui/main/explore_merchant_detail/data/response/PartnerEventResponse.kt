/*
 * Wraps the partner events reply: the JSON "data" object is parsed into ListPartnerEventData, null
 * when the key is missing.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerEventResponse(
    @Expose
    @SerializedName("data")
    val data: ListPartnerEventData? = null
) : CoreResponse()
