/*
 * Holds the display fields for one product row as nullable text, all defaulting to null.
 */
package app.deli.com.snapble.ui.main.shopping_category.data

data class ShoppingCategoryData(
    val image: String? = null,
    val shop: String? = null,
    val name: String? = null,
    val city: String? = null,
    val price: String? = null,
    val saleOff: String? = null
)
