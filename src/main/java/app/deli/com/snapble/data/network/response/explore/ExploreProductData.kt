/*
 * Holds the shopping section of an explore response, carrying both a "per_page" size and a
 * Pagination object alongside the shopping and rotate lists; absent keys fall back to empty lists
 * or null.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreProductData (
    @Expose
    @SerializedName("list") val listShopping: List<ChildExploreShoppingData> = arrayListOf(),

    @Expose
    @SerializedName("rotate") val listRotate: List<RotateData> = arrayListOf(),

    @Expose
    @SerializedName("per_page") val perPage: Int? = null,

    @Expose
    @SerializedName("pagination") val pagination: Pagination? = null,
        )
