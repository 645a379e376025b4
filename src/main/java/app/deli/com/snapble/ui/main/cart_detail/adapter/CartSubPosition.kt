/*
 * Row address sent with a tap: parent index, child index and requested quantity.
 */
package app.deli.com.snapble.ui.main.cart_detail.adapter

data class CartSubPosition(
    val parentPos: Int = 0,
    val childPos: Int = 0,
    val quantity: Int = 0
)
