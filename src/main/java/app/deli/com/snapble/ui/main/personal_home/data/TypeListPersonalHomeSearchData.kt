/*
 * Maps personal home search rows to their layouts: an empty state, search results, place
 * suggestions and an add-new-place row.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.R

enum class TypeListPersonalHomeSearchData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_list_empty_search_personal_home),
    ITEM_LIST_PERSONAL_HOME_SEARCH(R.layout.item_search_personal_home),
    ITEM_LIST_PLACE_SUGGESTION_LOCATION(R.layout.item_search_place_location),
    ITEM_LIST_NEW_PLACE_SUGGESTION_LOCATION(R.layout.item_add_new_place_location)
}
