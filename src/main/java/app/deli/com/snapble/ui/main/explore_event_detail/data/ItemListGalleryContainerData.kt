/*
 * Row models for a gallery list, each tagged with its own TypeGalleryContainer constant: an empty
 * placeholder, one gallery entry, or a see-all row that carries a whole list of gallery entries.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData

sealed class ItemListGalleryContainerData(val type: TypeGalleryContainer) {

    class ItemEmpty(val title:String?,var imageId: Int?) : ItemListGalleryContainerData(TypeGalleryContainer.ITEM_EMPTY)

    class ItemGallery(val data:EventGalleryData): ItemListGalleryContainerData(TypeGalleryContainer.ITEM_CHILD_GALLERY)

    class ItemGallerySeeAll(val galleries:List<EventGalleryData>): ItemListGalleryContainerData(TypeGalleryContainer.ITEM_CHILD_GALLERY_SEE_ALL)
}
