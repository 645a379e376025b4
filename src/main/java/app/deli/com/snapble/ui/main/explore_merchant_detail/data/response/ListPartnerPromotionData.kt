/*
 * Holds one page of partner promotions and its pagination, which fall back to an empty list and
 * null when keys are absent.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListPartnerPromotionData(
    @Expose
    @SerializedName("list")
    val list: List<PartnerPromotionData> = arrayListOf(),
   @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null



)
