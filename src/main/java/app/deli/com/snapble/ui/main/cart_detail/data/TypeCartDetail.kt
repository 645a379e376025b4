/*
 * Maps each cart detail row type to the layout resource used to inflate that row.
 */
package app.deli.com.snapble.ui.main.cart_detail.data

import app.deli.com.snapble.R

enum class TypeCartDetail(val layoutId: Int) {
    HEADER(R.layout.item_ecom_cart_header_container),
    DETAIL(R.layout.item_ecom_cart_detail_container),
    SHOP(R.layout.item_ecom_cart_shop_container)
}
