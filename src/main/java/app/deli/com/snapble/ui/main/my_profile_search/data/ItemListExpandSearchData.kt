/*
 * Wraps each row of the expanded search list in one of five subclasses, each fixing its
 * TypeExpandSearchData. An adapter can therefore choose the row layout from type alone. Four of
 * the rows carry their own response model, and ItemEmpty carries nothing.
 */
package app.deli.com.snapble.ui.main.my_profile_search.data

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData

sealed class ItemListExpandSearchData(
    val type: TypeExpandSearchData
) {
    class ItemEmpty : ItemListExpandSearchData(TypeExpandSearchData.ITEM_EMPTY)
    class ItemUserPost(val data: TargetData) : ItemListExpandSearchData(
        TypeExpandSearchData.ITEM_USER_POST
    )
    class ItemUserNews(val data: BlogData) : ItemListExpandSearchData(
        TypeExpandSearchData.ITEM_USER_NEWS
    )
    class ItemPartnerNews(val data: PartnerBlogData) : ItemListExpandSearchData(
        TypeExpandSearchData.ITEM_PARTNER_NEWS
    )
    class ItemVotingPlayer(val data: UserPost) : ItemListExpandSearchData(
        TypeExpandSearchData.ITEM_VOTING_PLAYER
    )
}
