/*
 * Groups the request bodies for the e-commerce endpoints, which Gson writes under the snake_case
 * names given by @SerializedName. The nested data classes need no EcomRequest instance, and their
 * defaults let callers set only the fields an endpoint uses. With Gson's default settings, null
 * fields are left out of the JSON.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.request

import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EcomRequest {
    /**
     * Wraps several product entries in one "products" array, which is an empty list when the class
     * is built without arguments.
     */
    data class ListProductParam(
        @SerializedName("products")
        @Expose
        val products: List<EcomProductParam> = arrayListOf()
    )

    data class EcomProductParam(
        @SerializedName("product_id")
        @Expose
        val productId: String? = null,

        @SerializedName("quantity")
        @Expose
        val quantity: Int = 0,

        @SerializedName("properties_selected")
        @Expose
        val properties_selected: List<String> = arrayListOf(),
        @SerializedName("shop_id")
        @Expose
        val shop_id: String? = null,
        @SerializedName("action")
        @Expose
        val action: String? = null,

        @SerializedName("cart_id")
        @Expose
        val cartId: String? = null,

        @SerializedName("product_cart_id")
        @Expose
        val productCartId: String? = null,

        val option: CartSubPosition? = null
    )

    /**
     * Carries the paging and lookup query, with page defaulting to 0. The untagged var option
     * follows the same Expose rule as EcomProductParam.option.
     */
    data class EcomParam(
        @SerializedName("page")
        @Expose
        val page: Int = 0,

        @SerializedName("category_id")
        @Expose
        val categoryId: String? = null,

        @SerializedName("product_id")
        @Expose
        val productId: String? = null,

        var option: Int = 0

    )


    /**
     * Carries the address payload; isDefault is sent as an Int, not a boolean.
     */
    data class EcomUserParam(

        @SerializedName("name")
        @Expose
        val name: String? = null,


        @SerializedName("phone")
        @Expose
        val phone: String? = null,

        @SerializedName("address")
        @Expose
        val address: String? = null,

        @SerializedName("ward_id")
        @Expose
        val wardId: String? = null,

        @SerializedName("district_id")
        @Expose
        val districtId: String? = null,

        @SerializedName("city_id")
        @Expose
        val cityId: String? = null,

        @SerializedName("country_id")
        @Expose
        val countryId: String? = null,

        @SerializedName("is_default")
        @Expose
        val isDefault: Int = 0
    )


    /**
     * Carries the like-toggle body, sending liked as an Int together with the target id.
     */
    data class LikeProductParam(

        @SerializedName("liked")
        @Expose
        val like: Int = 0,

        @SerializedName("id")
        @Expose
        val id: String = ""
    )


}
