/*
 * Maps each order-list row kind to the layout resource used to display that row.
 */
package app.deli.com.snapble.ui.main.ecom_order.data

import app.deli.com.snapble.R

enum class TypeEcomOrder(
    val layoutId: Int
) {
    ITEM_HEADER(R.layout.item_ecom_order_header_container),
    ITEM_SHOP(R.layout.item_ecom_order_shop_container),
    ITEM_BOTTOM(R.layout.item_ecom_order_bottom_container);
}
