/*
 * Wraps the data object of a product listing reply in CoreResponse; data stays null if the key is
 * absent.
 */
package app.deli.com.snapble.ui.main.shopping_category.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomListProductResponse(
    @SerializedName("data")
    @Expose
    val data: EcomListProductData? = null
): CoreResponse()
