/*
 * Implements the event-detail interactor by handing every request to the API helper that it
 * inherits from CoreInteractor. Each of the twenty overrides does the same thing. It passes its
 * arguments unchanged to the helper method with the same name minus the leading i, and returns
 * that helper's Observable as it is. The class keeps no fields of its own and adds no threading,
 * mapping, caching or error handling, so all of that falls to whoever subscribes. Nothing here
 * ties one call to another, so this class imposes no order of calls.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.contract

import app.deli.com.snapble.data.network.AppApiHelper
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
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVote
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Both constructor dependencies are supplied by the javax.inject container and passed straight to
 * CoreInteractor. getApiHelper() used below comes from that base class, so changing the
 * AppApiHelper binding changes where every method here sends its request.
 */
class ExploreEventContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), IExploreEventContract {

    /**
     * The request object is forwarded without any checks, so validation of the event parameters
     * has to happen before this call or inside the helper.
     */
    override fun iPerformServerGetListEventDetail(request: EventRequest.EventParam): Observable<EventDetailResponse> {
        return getApiHelper().performServerGetListEventDetail(request)
    }

    override fun iPerformServerGetListEventGalleries(request: EventRequest.EventParam): Observable<EventGalleryResponse> {
        return getApiHelper().performServerGetListEventGalleries(request)
    }

    override fun iPerformServerGetListEventJoined(request: EventRequest.EventParam): Observable<EventJoinedResponse> {
        return getApiHelper().performServerGetListEventJoined(request)
    }

    override fun iPerformServerGetListEventLocations(request: EventRequest.EventParam): Observable<EventLocationResponse> {
        return getApiHelper().performServerGetListEventLocations(request)
    }

    /**
     * Unlike most event reads, this takes a bare event id string rather than an EventParam, so a
     * caller holding a full request must pull the id out first.
     */
    override fun iPerformServerGetListEventContent(eventId: String): Observable<EventContentResponse> {
        return getApiHelper().performServerGetListEventContent(eventId)
    }

    override fun iPerformServerGetListEventSuggestion(request: EventRequest.EventParam): Observable<EventSuggestionResponse> {
        return getApiHelper().performServerGetListEventSuggestion(request)
    }

    /**
     * params may be null and is forwarded as null. What a missing value means is decided by the
     * helper, not here.
     */
    override fun iPerformServerGetListEventRanking(eventId: String, params: String?): Observable<EventRankingResponse> {
        return getApiHelper().performServerGetListEventRanking(eventId, params)
    }

    override fun iPerformServerGetListEventPosts(request: EventRequest.EventParam): Observable<EventPostsResponse> {
        return getApiHelper().performServerGetListEventPosts(request)
    }

    override fun iPerformServerGetListEventBlogs(request: EventRequest.EventParam): Observable<EventBlogResponse> {
        return getApiHelper().performServerGetListEventBlogs(request)
    }

    /**
     * The comment methods from here through the delete take CommentRequest parameter types and
     * return the shared comment response types, instead of the event-specific types used above.
     */
    override fun iPerformServerGetListEventComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return getApiHelper().performServerGetListEventComment(request)
    }

    override fun iPerformServerGetListEventReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
        return getApiHelper().performServerGetListEventReply(request)
    }

    override fun iPerformServerPostEventNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        return getApiHelper().performServerPostEventNewComment(request)
    }

    /**
     * Editing maps to the helper's Put method and deletion to its Post method, one for one by
     * name. Renaming either side means updating the interface, this class and the helper together.
     */
    override fun iPerformServerPutEventEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        return getApiHelper().performServerPutEventEditComment(request)
    }

    override fun iPerformServerPostEventDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        return getApiHelper().performServerPostEventDeleteComment(request)
    }

    /**
     * The result type lives in the merchant-detail package, so a change to
     * PartnerBlogDetailResponse affects this method as well as any merchant code that uses it.
     */
    override fun iPerformServerGetEventBlogDetail(request: EventRequest.EventParam): Observable<PartnerBlogDetailResponse> {
        return getApiHelper().performServerGetEventBlogDetail(request)
    }

    /**
     * Returns the same EventBlogResponse type as the blog list above, so code that reads one
     * result can read the other.
     */
    override fun iPerformServerGetListEventBlogSuggestions(request: EventRequest.EventParam): Observable<EventBlogResponse> {
        return getApiHelper().performServerGetListEventBlogSuggestions(request)
    }

    /**
     * The three voting reads take the lighter EventSimple request instead of EventParam.
     */
    override fun iPerformServerGetListEventVoting(request: EventSimple): Observable<EventVotingResponse> {
        return getApiHelper().performServerGetListEventVoting(request)
    }

    override fun iPerformServerGetListEventVotingResult(request: EventSimple): Observable<EventVoteResultResponse> {
        return getApiHelper().performServerGetListEventVotingResult(request)
    }

    override fun iPerformServerGetListEventVotingGroupItem(request: EventSimple): Observable<EventVotingGroupResponse> {
        return getApiHelper().performServerGetListEventVotingGroupItem(request)
    }

    /**
     * Casting a vote yields only the base CoreResponse, with no typed vote data. Updated results
     * come from the voting-result read above.
     */
    override fun iPerformServerPostEventVoteItem(request: EventVote): Observable<CoreResponse> {
        return getApiHelper().performServerPostEventVoteItem(request)
    }
}
