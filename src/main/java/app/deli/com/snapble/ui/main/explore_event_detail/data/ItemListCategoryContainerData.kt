/*
 * Models category list rows as a closed set of subclasses, each passing its own
 * TypeCategoryContainer tag to the base class.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData

sealed class ItemListCategoryContainerData(val type: TypeCategoryContainer) {

    class ItemEmpty(val title: String?, var imageId: Int?) :
        ItemListCategoryContainerData(TypeCategoryContainer.ITEM_EMPTY)

    /**
     * Wraps one EventDetailCategoryData as a child category row.
     */
    class ItemCategory(val data: EventDetailCategoryData) :
        ItemListCategoryContainerData(TypeCategoryContainer.ITEM_CHILD_CATEGORY)
}
