/*
 * Row models for a search-category list: an empty placeholder with optional title and image id,
 * plus two rows that wrap the same SearchCategoryData type but carry different tags, search or
 * filter.
 */
package app.deli.com.snapble.ui.main.personal_home.data

sealed class ListSearchCategoryData(
    val type: TypeListSearchCategoryData
) {

    class ItemSearchCategoryEmpty(
        val title: String?,
        var imageId: Int?
    ) : ListSearchCategoryData(TypeListSearchCategoryData.ITEM_SEARCH_CATEGORY_EMPTY)

    class ItemSearchCategory(
        val data: SearchCategoryData
    ) : ListSearchCategoryData(TypeListSearchCategoryData.ITEM_SEARCH_CATEGORY)

    class ItemFilterCategory(
        val data: SearchCategoryData
    ) : ListSearchCategoryData(TypeListSearchCategoryData.ITEM_FILTER_CATEGORY)
}
