/*
 * Declares the event-detail operations on top of ICoreInteractor. Each one takes a request object
 * or an id and returns an RxJava Observable of a typed response. ExploreEventContract implements
 * it by delegating every method to the API helper, so code written against this interface can be
 * given another implementation without touching the network layer. The methods cover event reads,
 * comment listing and editing, blog detail and voting, and the interface demands no order among
 * them.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.contract

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventContentResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventPostsResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVoteResultResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingGroupResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVote
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import io.reactivex.Observable

/**
 * Adding a method here forces ExploreEventContract, and any other implementer, to add a matching
 * override before the code compiles.
 */
interface IExploreEventContract : ICoreInteractor {
    fun iPerformServerGetListEventDetail(request: EventRequest.EventParam): Observable<EventDetailResponse>

    fun iPerformServerGetListEventGalleries(request: EventRequest.EventParam): Observable<EventGalleryResponse>

    fun iPerformServerGetListEventJoined(request: EventRequest.EventParam): Observable<EventJoinedResponse>

    fun iPerformServerGetListEventLocations(request: EventRequest.EventParam): Observable<EventLocationResponse>

    /**
     * This is the only event read keyed by a plain id string, so callers cannot pass an EventParam
     * here.
     */
    fun iPerformServerGetListEventContent(eventId: String): Observable<EventContentResponse>

    fun iPerformServerGetListEventSuggestion(request: EventRequest.EventParam): Observable<EventSuggestionResponse>

    /**
     * params is declared nullable, so every implementation must accept a missing value.
     */
    fun iPerformServerGetListEventRanking(eventId: String, params: String?): Observable<EventRankingResponse>

    fun iPerformServerGetListEventPosts(request: EventRequest.EventParam): Observable<EventPostsResponse>

    fun iPerformServerGetListEventBlogs(request: EventRequest.EventParam): Observable<EventBlogResponse>

    /**
     * Listing comments and listing replies use separate parameter types, ListCommentParam and
     * ListReplyViaCommentParam, so replies are a separate call rather than part of the comment
     * list.
     */
    fun iPerformServerGetListEventComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun iPerformServerGetListEventReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse>

    fun iPerformServerPostEventNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>

    fun iPerformServerPutEventEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>

    fun iPerformServerPostEventDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>

    /**
     * Returns a response type from the merchant-detail package, which ties this contract to that
     * package's model.
     */
    fun iPerformServerGetEventBlogDetail(request: EventRequest.EventParam): Observable<PartnerBlogDetailResponse>

    fun iPerformServerGetListEventBlogSuggestions(request: EventRequest.EventParam): Observable<EventBlogResponse>

    /**
     * The voting reads share EventSimple as their request type.
     */
    fun iPerformServerGetListEventVoting(request: EventSimple): Observable<EventVotingResponse>

    fun iPerformServerGetListEventVotingResult(request: EventSimple): Observable<EventVoteResultResponse>

    fun iPerformServerGetListEventVotingGroupItem(request: EventSimple): Observable<EventVotingGroupResponse>

    /**
     * Returns the plain CoreResponse, so a caller learns only the base response fields and must
     * read the results separately.
     */
    fun iPerformServerPostEventVoteItem(request: EventVote): Observable<CoreResponse>
}
