/*
 * Holds one page of partner ratings and its pagination, plus a separate my_rating entry kept
 * outside the list that stays null when the reply omits it.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListPartnerRatingData(

    @Expose
    @SerializedName("list")
    val list: List<PartnerRatingData> = arrayListOf(),

    @Expose
    @SerializedName("my_rating")
    val myRating:PartnerRatingData? = null,

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
