/*
 * Wraps the cart found under the JSON key "data"; it stays null if that key is missing or null.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomMyCartResponse(
    @Expose
    @SerializedName("data")
    val data: EcomMyCartData? = null
) : CoreResponse()
