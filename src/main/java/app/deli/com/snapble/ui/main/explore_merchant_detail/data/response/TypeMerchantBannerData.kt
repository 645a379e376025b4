/*
 * Maps each merchant banner item kind to the layout resource its list view is inflated from.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.R

enum class TypeMerchantBannerData(val layoutId: Int) {
    ITEM_VIDEO(R.layout.item_video_container),
    ITEM_BANNER(R.layout.item_banner_container),
    ITEM_VIDEO_EVENT(R.layout.item_video_event_container)
}
