/*
 * Maps each blog detail row kind to the layout resource id that the row's base class exposes.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

import app.deli.com.snapble.R

enum class TypeBlogDetailData(val layoutId: Int) {
    ITEM_TOP(R.layout.item_child_news_top),
    ITEM_EVENT_SUGGESTIONS(R.layout.item_child_news_event_suggestion),
    ITEM_PARTNER_SUGGESTIONS(R.layout.item_child_news_partner_suggestion)
}
