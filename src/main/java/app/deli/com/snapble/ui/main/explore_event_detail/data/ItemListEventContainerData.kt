/*
 * Defines the row models for one mixed event-detail list: each subclass wraps one piece of
 * response data and passes its own TypeEventContainer constant to the sealed parent, and no two
 * subclasses share a constant. Because the parent is sealed, a `when` over its subclasses can be
 * exhaustive. None are data classes, so two rows are equal only if they are the same instance, and
 * the var flags are changed on the instance already held in the list.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionData
import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventGalleryData
import app.deli.com.snapble.data.network.response.explore_event_detail.PostData
import app.deli.com.snapble.data.network.response.explore_event_detail.RankingData
import app.deli.com.snapble.data.network.response.explore_event_detail.VoteResult
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj

sealed class ItemListEventContainerData(val type: TypeEventContainer) {
    /**
     * Both check-in fields default to null, so an empty row built with only typeFilter carries no
     * check-in state, and readers must handle null.
     */
    class ItemEmpty(val typeFilter: Int, val canCheckin: Boolean? = null, val txtCheckin: String? = null) : ItemListEventContainerData(TypeEventContainer.ITEM_EMPTY)
    class ItemPlayerEmpty : ItemListEventContainerData(TypeEventContainer.ITEM_PLAYER_EMPTY)
    class ItemDescription(var data: EventDetail) : ItemListEventContainerData(TypeEventContainer.ITEM_DESCRIPTION)
    class ItemGallery(var data: ListEventGalleryData) : ItemListEventContainerData(TypeEventContainer.ITEM_GALLERY)
    class ItemRecentlyJoin(var numUserJoined:Int, var data: EventJoinedData) :
        ItemListEventContainerData(TypeEventContainer.ITEM_RECENTLY_JOIN)

    /**
     * Unlike most wrappers here, data is nullable, so a contact row can exist with nothing to
     * bind.
     */
    class ItemContact(var data: BindingContactData?) : ItemListEventContainerData(TypeEventContainer.ITEM_CONTACT)
    class ItemLocation(var numLocation: Int, var data: EventLocationData) :
        ItemListEventContainerData(TypeEventContainer.ITEM_LOCATION)

    class ItemCategory(var category: List<EventDetailCategoryData>) : ItemListEventContainerData(TypeEventContainer.ITEM_CATEGORY)
    class ItemSuggestions(var data: List<EventSuggestionData>) :
        ItemListEventContainerData(TypeEventContainer.ITEM_SUGGESTIONS)

    class ItemDetail(var content: String) : ItemListEventContainerData(TypeEventContainer.ITEM_DETAIL)
    /**
     * data is var but rankingList is val, so changing the list means building a new ItemRanking.
     */
    class ItemRanking(var data: EventRankingResponseData, val rankingList: List<RankingData>) :
        ItemListEventContainerData(TypeEventContainer.ITEM_RANKING)

    class ItemCheckInPost(var data: PostData) : ItemListEventContainerData(TypeEventContainer.ITEM_CHECK_IN_POST)
    class ItemBlog(var data: BlogData) : ItemListEventContainerData(TypeEventContainer.ITEM_BLOG)
    /**
     * The three reply flags start false and are var, so opening or closing replies changes this
     * instance instead of making a new row, while data stays fixed.
     */
    class ItemDiscussion(
        val data: CommentData,
        var isOpenListReply: Boolean = false,
        var hasListReply: Boolean = false,
        var canReply: Boolean = false
    ) : ItemListEventContainerData(TypeEventContainer.ITEM_DISCUSSION)

    /**
     * typeClick starts at -1 until something sets it, and isSelected and hasVoted start false, so
     * the selection state lives on the item itself.
     */
    class ItemVotingPlayer(
        val data: VotingData,
        var isSelected: Boolean = false,
        var typeClick: Int = -1,
        var hasVoted: Boolean = false
    ) : ItemListEventContainerData(TypeEventContainer.ITEM_VOTING_PLAYER)

    class ItemResultHeader(val state: Int, val player: VoteResult) :
        ItemListEventContainerData(TypeEventContainer.ITEM_RESULT_HEADER)

    class ItemResultBottom(val list: List<UserPost>) :
        ItemListEventContainerData(TypeEventContainer.ITEM_RESULT_BOTTOM)

    class ItemVotingMissEvent(val data: MissEventObj) :
        ItemListEventContainerData(TypeEventContainer.ITEM_VOTING_MISS_EVENT)

    class ItemVotingMissResult(val data: MissEventObj) :
        ItemListEventContainerData(TypeEventContainer.ITEM_VOTING_MISS_RESULT)

    /**
     * isSearch is a nullable Boolean that defaults to false, so it can be true, false or null, and
     * key defaults to null.
     */
    class ItemVotingMissResultTitle(val isSearch: Boolean? = false, val key: String? = null) :
        ItemListEventContainerData(TypeEventContainer.ITEM_VOTING_MISS_RESULT_TITLE)
}
