/*
 * Holds the shopping payload's products object, null when the JSON omits it.
 */
package app.deli.com.snapble.data.network.response.explore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreShoppingResponseData(
    @Expose @SerializedName("products") val products: ExploreProductData? = null
)
