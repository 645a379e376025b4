/*
 * Profile search rows are either an empty placeholder or a PersonalHomeData result, and each is
 * tagged with its TypeProfileSearch.
 */
package app.deli.com.snapble.ui.main.my_profile_search.data

import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

sealed class ItemListProfileSearchData(
    val type: TypeProfileSearch
) {
    class ItemEmpty : ItemListProfileSearchData(TypeProfileSearch.ITEM_EMPTY)

    class ItemSearch(val data: PersonalHomeData) : ItemListProfileSearchData(
        TypeProfileSearch.ITEM_SEARCH
    )
}
