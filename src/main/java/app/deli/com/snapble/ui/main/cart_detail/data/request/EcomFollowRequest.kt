/*
 * Holds the Gson body for a shop follow call: a shop_id string and an integer follow value, which
 * default to null and 0.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EcomFollowRequest {
    data class EcomFollowParam(
        @SerializedName("shop_id") @Expose val shopId: String? = null,
        @SerializedName("follow") @Expose val follow: Int = 0
    )
}
