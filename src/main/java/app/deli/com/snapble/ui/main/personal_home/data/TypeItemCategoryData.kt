/*
 * Maps each kind of search category result row to the layout resource that renders it. These cover
 * an empty-state row, people, merchant, event, challenge, promotion and post results, and a
 * shopping row.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.R

enum class TypeItemCategoryData(val layoutId: Int) {
    ITEM_EMPTY_CATEGORY(R.layout.item_empty_search_category),
    ITEM_PEOPLE_CATEGORY(R.layout.item_people_search_category),
    ITEM_MERCHANT_CATEGORY(R.layout.item_merchant_search_category),
    ITEM_EVENT_CATEGORY(R.layout.item_event_search_category),
    ITEM_CHALLENGE_CATEGORY(R.layout.item_challenge_search_category),
    ITEM_PROMOTION_CATEGORY(R.layout.item_promotion_search_category),
    ITEM_POST_CATEGORY(R.layout.item_post_search_category),
    ITEM_SHOPPING_CATEGORY(R.layout.item_shopping_search_category)
}
