/*
 * Models the top rows of a merchant detail list: one row wraps a MerchantTopData, the other a
 * category list with an Int id.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData

sealed class ItemListMerchantTopData(val type: TypeItemMerchantTop) {
    class ItemTop(val data: MerchantTopData) : ItemListMerchantTopData(TypeItemMerchantTop.ITEM_TOP)
    class ItemCategory(val category: List<EventDetailCategoryData>, val objId: Int) : ItemListMerchantTopData(TypeItemMerchantTop.ITEM_CATEGORY)
}
