/*
 * Holds one listing row's display strings and an integer subtotal type.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

data class EcomListData(
        val image: String? = null,
        val title: String? = null,
        val price: String? = null,
        val saleOff: String? = null,
        val typeSubTotal: Int = 0
)
