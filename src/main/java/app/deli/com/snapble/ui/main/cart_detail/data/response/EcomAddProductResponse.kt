/*
 * Adds an EcomAddProductData payload under "data" to the fields inherited from CoreResponse, and
 * it stays null when the JSON has no data.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomAddProductResponse(
    @SerializedName("data") @Expose val data: EcomAddProductData? = null
) : CoreResponse()
