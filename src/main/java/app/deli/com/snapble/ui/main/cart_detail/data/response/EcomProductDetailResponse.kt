/*
 * Wraps the product detail sent under the JSON key "data"; data stays null if the response has
 * none.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomProductDetailResponse(
    @SerializedName("data") @Expose val data: EcomProductDetailData? = null
) : CoreResponse()
