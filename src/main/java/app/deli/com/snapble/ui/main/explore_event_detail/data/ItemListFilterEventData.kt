/*
 * Row models for a filter list: either an empty placeholder with an optional title and image id,
 * or a row wrapping one FilterEventData.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.ui.main.explore_event_detail.custom.FilterEventData

sealed class ItemListFilterEventData(val type: TypeFilterEventData) {
    class ItemEmpty(val title: String?, var imageId: Int?) : ItemListFilterEventData(TypeFilterEventData.ITEM_EMPTY)
    class ItemFilter(val data: FilterEventData): ItemListFilterEventData(TypeFilterEventData.ITEM_FILTER)

}
