/*
 * Filter title rows: each subclass fixes its type tag, and only ItemTitleFilter carries a
 * FilterItemData payload.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

sealed class ListTitleFilterExplore(val type: TypeTitleFilterExplore) {

    class ItemEmpty : ListTitleFilterExplore(TypeTitleFilterExplore.ITEM_EMPTY)

    class ItemTitleFilter(
        var data: FilterItemData
    ) : ListTitleFilterExplore(TypeTitleFilterExplore.ITEM_TITLE_FILTER)
}
