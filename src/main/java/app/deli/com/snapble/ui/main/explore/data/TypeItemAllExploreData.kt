/*
 * Maps item kinds to layout resources. Unlike TypeItemExploreData, it has no nearby, shopping or
 * loading entries.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.R

enum class TypeItemAllExploreData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_empty_explore),
    ITEM_EVENT(R.layout.item_explore_event_container),
    ITEM_CHALLENGE(R.layout.item_explore_challenge_container),
    ITEM_PROMOTION(R.layout.item_explore_promotion_container),
    ITEM_MERCHANT(R.layout.item_explore_merchant_container),
}
