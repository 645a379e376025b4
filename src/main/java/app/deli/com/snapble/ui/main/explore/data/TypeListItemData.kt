/*
 * Supplies the layout resource for each ItemListTypeExploreData case, which picks its entry
 * through its type property.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.R

enum class TypeListItemData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_list_empty_container),
    ITEM_LOADING(R.layout.item_list_loading_container),
    ITEM_LIST_TYPE(R.layout.item_list_by_type_container)
}
