/*
 * Carries one page of a product listing: the listing's id and name, its EcomProductData items, and
 * the Pagination that describes the page.
 */
package app.deli.com.snapble.ui.main.shopping_category.data.response

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomListProductData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("list")
    @Expose
    val list: List<EcomProductData> = mutableListOf(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null
)
