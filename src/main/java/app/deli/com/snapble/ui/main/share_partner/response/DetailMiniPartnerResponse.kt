/*
 * Top-level Gson reply for the mini-partner detail request, extending CoreResponse, with its
 * payload under "data", which is null when absent.
 */
package app.deli.com.snapble.ui.main.share_partner.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailMiniPartnerResponse(
    @Expose
    @SerializedName("data")
    val data: DetailMiniPartnerData? = null
):CoreResponse()
