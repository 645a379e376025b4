/*
 * Wraps the category page under the JSON key "data", alongside whatever CoreResponse adds.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data stays null when the body lacks that key.
 */
data class EcomListCategoriesResponse(
        @Expose
        @SerializedName("data")
        val data: EcomListCategoriesData? = null
) : CoreResponse()
