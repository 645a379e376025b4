/*
 * Maps each item kind to its layout resource. It has one entry per kind in ObjectTypeExploreData,
 * plus empty, loading and see-all entries, and ITEM_LOADING reuses TypeListItemData.ITEM_LOADING's
 * layout.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.R

enum class TypeItemExploreData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_type_empty_container),
    ITEM_LOADING(R.layout.item_list_loading_container),
    ITEM_EVENT(R.layout.item_type_event_container),
    ITEM_CHALLENGE(R.layout.item_type_challenge_container),
    ITEM_PROMOTION(R.layout.item_type_promotion_container),
    ITEM_NEARBY(R.layout.item_type_nearby_container),
    ITEM_MERCHANT(R.layout.item_type_merchant_container),
    ITEM_SHOPPING(R.layout.item_type_shopping_container),
    ITEM_ALL_EXPLORE(R.layout.item_type_see_all_container)
}
