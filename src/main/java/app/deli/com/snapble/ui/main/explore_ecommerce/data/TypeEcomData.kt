/*
 * Maps each product-type row kind to a layout resource; the empty layout is the same one
 * TypeEcomCategoryData uses.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

import app.deli.com.snapble.R

enum class TypeEcomData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_type_ecommerce_empty_container),
    ITEM_ECOM(R.layout.item_type_ecommerce_container)
}
