/*
 * Groups one product type parsed by Gson: its id, name, total product count, a page of products
 * and optional pagination. Products defaults to an empty list rather than null.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductTypeData(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("total_products")
        val total_products: Int = 0,
        @Expose
        @SerializedName("products")
        val products: List<ProductData> = ArrayList(),
        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
