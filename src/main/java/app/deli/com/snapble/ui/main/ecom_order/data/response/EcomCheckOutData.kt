/*
 * Gson model of the order created by checkout. Each field is matched by its SerializedName key,
 * and a missing key keeps the default declared here.
 */
package app.deli.com.snapble.ui.main.ecom_order.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomCheckOutData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("code")
    @Expose
    val code: String? = null,
    @SerializedName("order_status")
    @Expose
    val order_status: Int = 0,
    @SerializedName("date_created")
    @Expose
    val date_created: Long = 0,
    @SerializedName("total_product")
    @Expose
    val total_product: Int = 0,
    @SerializedName("total_price")
    @Expose
    val totalPrice: Long = 0
)
