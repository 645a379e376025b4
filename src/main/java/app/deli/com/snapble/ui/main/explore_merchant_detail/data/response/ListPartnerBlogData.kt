/*
 * Holds one page of partner blog entries with its pagination, and falls back to an empty list and
 * null pagination for absent keys.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListPartnerBlogData(
    @Expose
    @SerializedName("list")
    val list: List<PartnerBlogData> = arrayListOf(),
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
