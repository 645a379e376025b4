/*
 * Holds the result string of an ecom product update response's data object.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomUpdateProductData (

    @Expose
    @SerializedName("result")
    val result: String? = null
)
