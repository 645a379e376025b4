/*
 * Declares the server requests that an event detail presenter must be able to start, one per part
 * of the screen: detail, content, suggestions, posts, locations, galleries, joined list, blogs,
 * comments and replies, voting and ranking. Through ICorePresenter it binds a view type and a
 * contract type, so an implementation works against IExploreEventView and IExploreEventContract.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.presenter

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVote
import app.deli.com.snapble.ui.main.explore_event_detail.view.IExploreEventView

interface IExploreEventPresenter<V : IExploreEventView, I : IExploreEventContract> :
    ICorePresenter<V, I> {

    fun pPerformServerGetListEventDetail(request: EventRequest.EventParam)

    /**
     * Unlike the other list calls, content is requested by a plain event id rather than an
     * EventParam.
     */
    fun pPerformServerGetListEventContent(eventId: String)

    fun pPerformServerGetListEventSuggestion(request: EventRequest.EventParam)

    fun pPerformServerGetListEventPosts(request: EventRequest.EventParam)

    fun pPerformServerGetListEventLocations(request: EventRequest.EventParam)

    fun pPerformServerGetListEventGalleries(request: EventRequest.EventParam)

    fun pPerformServerGetListEventJoined(request: EventRequest.EventParam)

    fun pPerformServerGetListEventBlogs(request: EventRequest.EventParam)

    /**
     * Creating, deleting and editing a comment each take their own CommentRequest parameter type.
     */
    fun pPerformServerPostEventNewComment(request: CommentRequest.CreateNewCommentParam)

    fun pPerformServerPostEventDeleteComment(request: CommentRequest.DeleteCommentParam)

    fun pPerformServerPutEventEditComment(request: CommentRequest.ModifiedNewCommentParam)

    fun pPerformServerGetListEventComment(request: CommentRequest.ListCommentParam)

    fun pPerformServerGetListEventReply(request: CommentRequest.ListReplyViaCommentParam)

    fun pPerformServerGetEventBlogDetail(request: EventRequest.EventParam)

    /**
     * The voting list, voting result and group item calls share EventSimple, which the view
     * helpers fill with an id, filter key, search key and page.
     */
    fun pPerformServerGetListEventVoting(request: EventSimple)

    fun pPerformServerGetListEventBlogSuggestions(request: EventRequest.EventParam)

    fun pPerformServerGetListEventVotingResult(request : EventSimple)

    fun pPerformServerPostEventVoteItem(request: EventVote)

    fun pPerformServerGetListEventVotingGroupItem(request: EventSimple)

    /**
     * Ranking takes the event id plus a nullable extra parameter string.
     */
    fun pPerformServerGetListEventRanking(eventId: String, params: String?)
}
