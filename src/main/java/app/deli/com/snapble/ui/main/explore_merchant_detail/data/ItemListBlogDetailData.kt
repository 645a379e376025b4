/*
 * Models the rows of a blog detail list as a closed set of subclasses, each passing a fixed
 * TypeBlogDetailData to the base, whose layoutId names the layout resource for that kind of row.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerNewsData

sealed class ItemListBlogDetailData(val type: TypeBlogDetailData) {
    class ItemTop(var isShowTitleSuggestion: Boolean, var data: PartnerNewsData) : ItemListBlogDetailData(TypeBlogDetailData.ITEM_TOP)
    class ItemEventSuggestions(var data: BlogData) : ItemListBlogDetailData(TypeBlogDetailData.ITEM_EVENT_SUGGESTIONS)
    class ItemPartnerSuggestions(var data: PartnerBlogData) : ItemListBlogDetailData(TypeBlogDetailData.ITEM_PARTNER_SUGGESTIONS)
}
