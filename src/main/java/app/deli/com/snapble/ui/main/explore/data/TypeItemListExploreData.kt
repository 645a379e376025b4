/*
 * Maps the three list row kinds (empty, all and by type) to their layout resources.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.R

enum class TypeItemListExploreData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_empty_explore),
    ITEM_ALL_EXPLORE(R.layout.item_list_all_explore),
    ITEM_TYPE_EXPLORE(R.layout.item_list_by_type_explore)
}
