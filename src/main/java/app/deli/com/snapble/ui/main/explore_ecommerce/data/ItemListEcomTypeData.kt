/*
 * Follows the same pattern for product-type rows: ItemEmpty and ItemEcom are each pinned to a
 * TypeEcomData entry, and only ItemEcom carries a ProductTypeData.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductTypeData

sealed class ItemListEcomTypeData(val type: TypeEcomData) {
    class ItemEmpty : ItemListEcomTypeData(TypeEcomData.ITEM_EMPTY)
    class ItemEcom(
        val data: ProductTypeData
    ) : ItemListEcomTypeData(TypeEcomData.ITEM_ECOM)

}
