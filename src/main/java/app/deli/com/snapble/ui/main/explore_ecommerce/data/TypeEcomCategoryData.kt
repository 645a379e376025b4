/*
 * Maps each category row kind to a layout resource; ITEM_EMPTY shares its layout with
 * TypeEcomData.ITEM_EMPTY.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

import app.deli.com.snapble.R

enum class TypeEcomCategoryData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_type_ecommerce_empty_container),
    ITEM_CATEGORY(R.layout.item_category_ecommerce_container)
}
