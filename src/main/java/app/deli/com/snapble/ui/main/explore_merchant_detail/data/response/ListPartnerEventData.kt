/*
 * Holds one page of partner events and its pagination, with an empty list and null pagination when
 * a key is absent.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListPartnerEventData(
    @Expose
    @SerializedName("list")
    val list: List<PartnerEventData> = arrayListOf(),
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
