/*
 * Maps the search category list's rows to their layouts: an empty row, a category row and a filter
 * entry.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.R

enum class TypeListSearchCategoryData(val layoutId: Int) {
    ITEM_SEARCH_CATEGORY_EMPTY(R.layout.item_search_category_empty_container),
    ITEM_SEARCH_CATEGORY(R.layout.item_search_category_container),
    ITEM_FILTER_CATEGORY(R.layout.item_child_filter_noti_container)
}
