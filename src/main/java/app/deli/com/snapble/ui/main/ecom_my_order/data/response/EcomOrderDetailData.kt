/*
 * Carries one order's detail as Gson reads it: its id, optional pagination and the products
 * grouped per shop. The product list defaults to an empty mutable list when the object is built
 * without one.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomOrderDetailData(

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null,

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("products_by_shop")
    val products_by_shop: MutableList<ShopProductData> = mutableListOf()

)
