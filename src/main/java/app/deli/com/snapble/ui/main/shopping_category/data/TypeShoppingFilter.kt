/*
 * Maps each shopping filter row type to its container layout resource.
 */
package app.deli.com.snapble.ui.main.shopping_category.data

import app.deli.com.snapble.R

enum class TypeShoppingFilter(val layoutId: Int) {
    ITEM_CATEGORY(R.layout.item_shopping_filter_category_container),
    ITEM_PRICE(R.layout.item_shopping_filter_price_container)
}
