/*
 * Pairs each merchant container row kind with its layout resource id; each
 * ItemListMerchantContainerData subclass picks one constant, so a new row kind needs a new
 * constant here.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

import app.deli.com.snapble.R

enum class TypeMerchantContainer(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_no_data_container),
    ITEM_EVENTS(R.layout.item_merchant_events_container),
    ITEM_CHALLENGES(R.layout.item_merchant_challenges_container),
    ITEM_DEALS(R.layout.item_merchant_deals_container),
    ITEM_NEWS(R.layout.item_merchant_news_container),
    ITEM_RATING_BAR(R.layout.item_merchant_rating_bar_container),
    ITEM_RATING_USER(R.layout.item_merchant_rating_user_container)
}
