/*
 * Wraps the partner-location payload under the "data" key, on top of the shared CoreResponse
 * fields.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerLocationResponse(
    @Expose
    @SerializedName("data")
    val data: PartnerLocationData? = null
): CoreResponse()
