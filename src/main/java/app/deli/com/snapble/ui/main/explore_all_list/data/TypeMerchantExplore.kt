/*
 * Pairs the empty state and merchant explore rows with their layout resources.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.R

enum class TypeMerchantExplore(val layoutId: Int) {
    TYPE_EMPTY(R.layout.layout_item_empty_view_personal),
    TYPE_ITEM_MERCHANT_EXPLORE(R.layout.layout_list_merchant_explore)
}
