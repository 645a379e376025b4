/*
 * Models the top-level explore rows: one holding a mutable list of banners, one holding explore
 * sections with scroll and rotate switches that default to off, and an empty placeholder with a
 * title and image id.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.data.network.response.explore.ExploreBannerData

sealed class ItemListExploreData(val type: TypeItemListExploreData){

    //para type all
    class ItemListAllExplore(
        val data: MutableList<ExploreBannerData>
    ): ItemListExploreData(
        TypeItemListExploreData.ITEM_ALL_EXPLORE
    )

    //para item type explore
    class ItemListTypeExplore(
        val data: List<ExploreData>,
        var isEnableScroll: Boolean = false,
        var canRotate: Boolean = false
    ): ItemListExploreData(
        TypeItemListExploreData.ITEM_TYPE_EXPLORE
    )

    //para type empty
    class ItemEmpty(
        val title: String?,
        var imageId: Int?
    ): ItemListExploreData(
        TypeItemListExploreData.ITEM_EMPTY
    )
}
