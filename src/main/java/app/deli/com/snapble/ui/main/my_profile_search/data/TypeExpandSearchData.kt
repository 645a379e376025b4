/*
 * Maps each kind of expanded search row to the layout resource that renders it. Each
 * ItemListExpandSearchData subclass passes one entry.
 */
package app.deli.com.snapble.ui.main.my_profile_search.data

import app.deli.com.snapble.R

enum class TypeExpandSearchData(
    val layoutId: Int
) {
    ITEM_EMPTY(R.layout.item_expand_search_user_empty_container),
    ITEM_USER_POST(R.layout.item_expand_search_user_container),
    ITEM_USER_NEWS(R.layout.item_expand_search_news_container),
    ITEM_PARTNER_NEWS(R.layout.item_expand_search_partner_news_container),
    ITEM_VOTING_PLAYER(R.layout.item_expand_search_football_player_container)
}
