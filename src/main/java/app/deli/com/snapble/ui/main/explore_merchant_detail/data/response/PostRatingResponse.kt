/*
 * Gson model for the reply to posting a rating: CoreResponse fields plus one nullable
 * PartnerRatingData under "data".
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostRatingResponse(

    @Expose
    @SerializedName("data")
    val data: PartnerRatingData? = null

) : CoreResponse()
