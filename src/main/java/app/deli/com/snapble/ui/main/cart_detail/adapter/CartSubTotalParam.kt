/*
 * Request values of a cart tap. Remove fills productCartId, while minus and plus fill productId
 * and quantity.
 */
package app.deli.com.snapble.ui.main.cart_detail.adapter

data class CartSubTotalParam(
    val cartId: String? = null,
    val productId: String? = null,
    val productCartId: String? = null,
    val quantity: Int = 0
)
