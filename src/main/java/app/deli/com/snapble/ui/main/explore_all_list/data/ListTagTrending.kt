/*
 * Trending tag rows: ItemTagTrendingExplore holds tag text plus a mutable selection flag, false by
 * default.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

sealed class ListTagTrending(val type: TypeTagTrendingExplore) {

    /**
     * Tagged ITEM_EMPTY, despite its name.
     */
    class ItemView : ListTagTrending(TypeTagTrendingExplore.ITEM_EMPTY)

    class ItemTagTrendingExplore(
        val data: String,
        var isSelected: Boolean = false
    ) : ListTagTrending(TypeTagTrendingExplore.ITEM_LIST_EXPLORE_TRENDING)

}
