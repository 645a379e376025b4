/*
 * Adds the order-detail payload to CoreResponse; the presenter passes data to the view only when
 * it is non-null.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomOrderDetailResponse(

    @Expose
    @SerializedName("data")
    val data: EcomOrderDetailData? = null

) : CoreResponse()
