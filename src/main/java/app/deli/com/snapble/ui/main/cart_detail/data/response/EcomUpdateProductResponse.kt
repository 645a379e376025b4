/*
 * Wraps the update result under the "data" key, alongside whatever fields CoreResponse supplies.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomUpdateProductResponse (

    @Expose
    @SerializedName("data")
    val data: EcomUpdateProductData? = null
) : CoreResponse()
