/*
 * Pairs each kind of profile search row, empty or result, with its layout.
 */
package app.deli.com.snapble.ui.main.my_profile_search.data

import app.deli.com.snapble.R

enum class TypeProfileSearch(
    val layoutId: Int
) {
    ITEM_EMPTY(R.layout.item_profile_search_post_empty_container),
    ITEM_SEARCH(R.layout.item_profile_search_post_container)
}
