/*
 * Row model for the search-user list: a sealed hierarchy of an empty placeholder row and a row
 * that wraps one user, with the row kind carried in type.
 */
package app.deli.com.snapble.ui.main.search_user.data

import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserData

sealed class ItemListSearchUserData(val type: TypeSearchUserData) {

    class ItemEmpty : ItemListSearchUserData(type = TypeSearchUserData.ITEM_EMPTY)

    class ItemSearchUser(val data:SuggestUserData) :
            ItemListSearchUserData(type = TypeSearchUserData.ITEM_SEARCH_USER)

    /**
     * User rows return the user's uuid, which may be null, and every other row returns the literal
     * "empty".
     */
    fun getPostIdViaType(): String? = when (this) {
        is ItemSearchUser -> this.data.uuid
        else -> "empty"
    }
}
