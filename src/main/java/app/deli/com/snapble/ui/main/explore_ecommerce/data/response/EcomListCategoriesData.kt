/*
 * Holds one page of categories: the entry list and its pagination. EcomListCategoriesResponse
 * wraps it.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * list starts empty when the JSON omits it, and pagination then stays null.
 */
data class EcomListCategoriesData(
        @Expose
        @SerializedName("list")
        val list: List<EcomCategoryData> = ArrayList(),

        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
