package app.deli.com.snapble.ui.main.shopping_category.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps the EcomFilterData groups of a filter reply; a missing data key leaves the list empty.
 */
data class EcomShoppingFilterResponse(
    @SerializedName("data")
    @Expose
    val data: List<EcomFilterData> = mutableListOf()
): CoreResponse()
