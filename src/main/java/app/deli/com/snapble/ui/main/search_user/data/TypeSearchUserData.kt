/*
 * Lists the two kinds of search-user row, each tied to the layout resource that renders it.
 */
package app.deli.com.snapble.ui.main.search_user.data

import app.deli.com.snapble.R

enum class TypeSearchUserData (val layoutId:Int){
    ITEM_EMPTY(R.layout.item_child_search_user_empty_container),
    ITEM_SEARCH_USER(R.layout.item_child_search_user_container)
}
