/*
 * Holds one filter group parsed by Gson: its id, type, name and field strings, plus the
 * ProductOptionData entries it offers.
 */
package app.deli.com.snapble.ui.main.shopping_category.data.response

import app.deli.com.snapble.ui.main.cart_detail.data.response.ProductOptionData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so list starts empty rather than null when its key is absent from
 * the JSON.
 */
data class EcomFilterData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("field")
    @Expose
    val field: String? = null,

    @SerializedName("list")
    @Expose
    val list: MutableList<ProductOptionData> = mutableListOf()
)
