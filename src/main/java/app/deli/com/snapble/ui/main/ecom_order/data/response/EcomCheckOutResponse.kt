/*
 * Checkout reply that adds the created order under the data key to CoreResponse's members; data
 * may be null.
 */
package app.deli.com.snapble.ui.main.ecom_order.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomCheckOutResponse(
        @SerializedName("data")
        @Expose
        val data: EcomCheckOutData? = null
) : CoreResponse()
