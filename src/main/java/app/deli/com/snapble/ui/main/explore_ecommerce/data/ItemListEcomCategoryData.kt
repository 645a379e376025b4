/*
 * Wraps category list rows: each subclass fixes its TypeEcomCategoryData, whose layoutId can pick
 * the row layout, and only ItemCategory carries an EcomCategoryData.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData

sealed class ItemListEcomCategoryData(val type: TypeEcomCategoryData) {
    class ItemEmpty : ItemListEcomCategoryData(TypeEcomCategoryData.ITEM_EMPTY)
    class ItemCategory( val data: EcomCategoryData) :
        ItemListEcomCategoryData(TypeEcomCategoryData.ITEM_CATEGORY)

}
