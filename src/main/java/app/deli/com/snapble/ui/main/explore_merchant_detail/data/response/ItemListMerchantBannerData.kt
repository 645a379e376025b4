/*
 * Models merchant banner entries as a closed set, where each subclass fixes its own
 * TypeMerchantBannerData tag so that tag and class always agree.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

sealed class ItemListMerchantBannerData(val type: TypeMerchantBannerData) {
    class ItemVideo(val video: String) : ItemListMerchantBannerData(type = TypeMerchantBannerData.ITEM_VIDEO)
    class ItemBanner(val banner: String) : ItemListMerchantBannerData(type = TypeMerchantBannerData.ITEM_BANNER)
    /**
     * A video event entry also carries an image.
     */
    class ItemVideoEvent(val video: String,val image:String) : ItemListMerchantBannerData(type = TypeMerchantBannerData.ITEM_VIDEO_EVENT)
}
