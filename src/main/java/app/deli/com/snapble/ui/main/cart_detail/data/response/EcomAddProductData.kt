/*
 * Gson model for a single total field, which stays 0 when the JSON omits it.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomAddProductData(
    @SerializedName("total") @Expose val total: Int = 0
)
