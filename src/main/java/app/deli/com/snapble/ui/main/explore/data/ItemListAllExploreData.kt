/*
 * Models the rows of an all-explore list as a sealed hierarchy: four kinds wrap an
 * ExploreBannerData with a mutable special flag, and one empty kind holds a title and image id.
 * Shared methods switch on the concrete subclass to read the post id, build a SlideData for the
 * slide show, or set the special flag, and they treat the empty row as having none of these.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView

sealed class ItemListAllExploreData(val type: TypeItemAllExploreData){
    //region data

    //para type event
    class ItemEventExplore(
        val data: ExploreBannerData,
        var isSpecial: Boolean
    ): ItemListAllExploreData(
        TypeItemAllExploreData.ITEM_EVENT
    )

    //para type challenge
    class ItemChallengeExplore(
        val data: ExploreBannerData,
        var isSpecial: Boolean
    ): ItemListAllExploreData(
        TypeItemAllExploreData.ITEM_CHALLENGE
    )

    //para type promotion
    class ItemPromotionExplore(
        val data: ExploreBannerData,
        var isSpecial: Boolean
    ): ItemListAllExploreData(
        TypeItemAllExploreData.ITEM_PROMOTION
    )

    //para type merchant
    class ItemMerchantExplore(
        val data: ExploreBannerData,
        var isSpecial: Boolean
    ): ItemListAllExploreData(
        TypeItemAllExploreData.ITEM_MERCHANT
    )

    //para type empty
    class ItemEmptyExplore(
        val title: String?,
        var imageId: Int?,
    ): ItemListAllExploreData(
        TypeItemAllExploreData.ITEM_EMPTY
    )
    //endregion

    //region method
    fun getPostIdViaType(): String{
        /**
         * A banner with a null uuid returns an empty string through the early return, while the
         * empty row, the only other subclass, returns the literal "empty".
         */
        return when(this){
            is ItemEventExplore -> data.uuid ?: return ""
            is ItemChallengeExplore -> data.uuid ?: return ""
            is ItemPromotionExplore -> data.uuid ?: return ""
            is ItemMerchantExplore -> data.uuid ?: return ""
            else -> "empty"
        }
    }

    private fun convertModel(data: ExploreBannerData): SlideData{
        // Defaults to an image slide; a null image, name or address becomes an empty string.
        var model = SlideData(id = data.uuid, path = data.image.orEmpty(), title = data.name.orEmpty(), subTitle = data.address.orEmpty())
        // A non-null video replaces the model with a VIDEO slide whose path is the video, so video
        // wins over image.
        data.video?.let{
            model = SlideData(id = data.uuid, type = CustomSlideShowView.SlideType.VIDEO, path = it, title = data.name.orEmpty(), subTitle = data.address.orEmpty())
        }
        return model
    }

    /**
     * Returns null only for the empty row.
     */
    fun convertSimpleMediaData(): SlideData?{
        when(this){
            is ItemEventExplore -> {
                return convertModel(data)
            }
            is ItemChallengeExplore -> {
                return convertModel(data)
            }
            is ItemPromotionExplore -> {
                return convertModel(data)
            }
            is ItemMerchantExplore -> {
                return convertModel(data)
            }
            else -> return null
        }
    }

    /**
     * The empty row has no flag, so the call does nothing for it.
     */
    fun updateSpecialItem(newValue: Boolean){
        when(this){
            is ItemEventExplore -> {
                isSpecial = newValue
            }
            is ItemChallengeExplore -> {
                isSpecial = newValue
            }
            is ItemPromotionExplore -> {
                isSpecial = newValue
            }
            is ItemMerchantExplore -> {
                isSpecial = newValue
            }
            else -> return
        }
    }
    //endregion
}
