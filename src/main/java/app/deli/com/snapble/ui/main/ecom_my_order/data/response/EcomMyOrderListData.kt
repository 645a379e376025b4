/*
 * Holds one page of orders as Gson reads them from a response's data object: the orders as
 * checkout records, and pagination that the presenter forwards to the view only when present.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomMyOrderListData(

    @SerializedName("list")
    @Expose
    val list: MutableList<EcomCheckOutData> = mutableListOf(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null

)
