/*
 * Wraps filter data in one of two row kinds, each fixing its TypeShoppingFilter, so a row's kind
 * picks its container layout.
 */
package app.deli.com.snapble.ui.main.shopping_category.data

import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomFilterData

sealed class ItemShoppingFilterData(val type: TypeShoppingFilter) {
    class ItemCategory(val data: EcomFilterData) :
        ItemShoppingFilterData(TypeShoppingFilter.ITEM_CATEGORY)

    class ItemPrice(val data: EcomFilterData) :
        ItemShoppingFilterData(TypeShoppingFilter.ITEM_PRICE)
}
