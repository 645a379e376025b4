/*
 * Row models for a category filter explore list; each subclass fixes its type tag, and only
 * ItemCategoryFilter holds a CategoryFilter.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.explore.CategoryFilter

sealed class ListCategoryFilterExplore(val type: TypeFilterCategoryExplore) {
    class ItemEmpty : ListCategoryFilterExplore(TypeFilterCategoryExplore.ITEM_VIEW)

    class ItemCategoryFilter(
        var data: CategoryFilter
    ) : ListCategoryFilterExplore(TypeFilterCategoryExplore.ITEM_CATEGORY_FILTER_EXPLORE)
}
