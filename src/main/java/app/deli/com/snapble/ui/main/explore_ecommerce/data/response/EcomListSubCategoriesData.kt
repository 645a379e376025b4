/*
 * Holds one page of subcategories, with pagination, and reuses EcomCategoryData for each entry.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Unlike EcomListCategoriesData, this extends CoreResponse, so it also inherits that class's
 * members.
 */
data class EcomListSubCategoriesData(
        @Expose
        @SerializedName("list")
        val list: List<EcomCategoryData> = ArrayList(),

        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
) : CoreResponse()
