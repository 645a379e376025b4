/*
 * Base for the rows of the event detail list, with one open bind method per section. Each bind has
 * an empty body by default, so a subclass overrides only the one for its layout. Calling a bind
 * the subclass did not override draws nothing and raises no error, so a mismatch between row type
 * and holder shows up only as a blank row. Every bind takes a click callback through which the row
 * reports clicks back.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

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
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.BindingContactData

abstract class BaseEventContainerViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindDescriptionData(data: EventDetail, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindDetailData(content: String, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindResultHeaderData(state: Int,player: VoteResult,listener: Function3<View, CallBackData, ActionClick, Unit>){}
    /**
     * Receives the whole ranking response and a separate rankingList, so the rows shown can differ
     * from what the response itself holds.
     */
    open fun bindRankingData(data: EventRankingResponseData, rankingList: List<RankingData>, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    /**
     * numUserJoined here and numLocation below arrive as counts apart from their data objects, so
     * the count shown need not equal any list size.
     */
    open fun bindRecentlyJoinData(numUserJoined: Int, data: EventJoinedData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindGalleryData(data: ListEventGalleryData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindLocationData(numLocation: Int, data: EventLocationData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindBlogData(data: BlogData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindSuggestionData(list: List<EventSuggestionData>, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindCategoryData(category: List<EventDetailCategoryData>, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindCheckInPostData(data: PostData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    /**
     * canCheckin and txtCheckin are nullable, so an override has to handle a missing check-in flag
     * and label.
     */
    open fun bindEmptyData(typeFilter:Int, onClick: Function3<View, CallBackData, ActionClick, Unit>,canCheckin: Boolean?, txtCheckin: String?) {}
    /**
     * The reply state is passed as two separate flags next to the comment, and the event id comes
     * as its own argument.
     */
    open fun bindDiscussionData(eventId: String, data: CommentData, isOpenListReply: Boolean, hasListReply: Boolean, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    /**
     * data is nullable, so a contact row can be bound with nothing to show.
     */
    open fun bindContactData(data: BindingContactData?,listener: Function3<View, CallBackData, ActionClick, Unit>){}
    /**
     * Selection, vote status, click type and position are all supplied by the caller on each call.
     */
    open fun bindVotingPlayerData(data: VotingData, isSelected: Boolean, typeClick: Int,hasVoted: Boolean, position: Int, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    /**
     * Takes no data, only the listener.
     */
    open fun bindHeaderVotingData(listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindResultBottomData(list: List<UserPost>,listener: Function3<View, CallBackData, ActionClick, Unit>){}
}
