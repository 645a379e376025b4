/*
 * Holds one page of search results with optional pagination; the result list starts as an empty
 * list rather than null.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomSearchListData(
    @SerializedName("list")
    @Expose
    val list: List<EcomSearchData> = ArrayList(),
    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null
)
