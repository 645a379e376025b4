/*
 * Holds one page of the shopping listing as product-type entries plus optional pagination; the
 * list starts empty rather than null.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomShoppingPageData(
    @SerializedName("list")
    @Expose
    val list: List<ProductTypeData> = ArrayList(),
    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null,
)
