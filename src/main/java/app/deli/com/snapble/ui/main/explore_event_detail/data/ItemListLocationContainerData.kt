/*
 * Row models for a location list: either an empty placeholder whose title and image id may be
 * null, or a row wrapping one LocationData.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData

sealed class ItemListLocationContainerData(val type: TypeLocationContainer) {

    class ItemEmpty(val title:String?,var imageId: Int?): ItemListLocationContainerData(TypeLocationContainer.ITEM_EMPTY)

    class ItemLocation(
        val data:LocationData
    ): ItemListLocationContainerData(TypeLocationContainer.ITEM_CHILD_LOCATION)
}
