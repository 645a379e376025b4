/*
 * Presents an event's detail screen: each pPerform method tags an interactor request with an
 * endpoint key string via initApi and runs it through runApi, and executeResponse later switches
 * on that same key to unwrap the matching response. Branches either push the unwrapped data to the
 * view through the generic vRefreshApiResponse and vRefreshPagination calls, or through dedicated
 * comment, reply and blog callbacks. No response state is kept between calls; every branch works
 * only on its own arguments. A request method and its branch are linked only by the key text, so
 * renaming one side without the other leaves the response unhandled. The comment and reply
 * branches read options as a String id, and the matching request methods pass request.commentId as
 * runApi's third argument.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.presenter

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.ListUserVotedResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.comment.ReplyData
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
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVote
import app.deli.com.snapble.ui.main.explore_event_detail.view.IExploreEventView
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Generic over the view and contract types so the injected contract is handed to CorePresenter
 * unchanged, together with the scheduler provider and disposable container.
 */
class ExploreEventPresenter<V : IExploreEventView, I : IExploreEventContract> @Inject constructor(contract: I,
                                                                                                  schedulerProvider: SchedulerProvider,
                                                                                                  compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IExploreEventPresenter<V, I> {
    /**
     * Runs on every finished request; a key that matches no branch does nothing here beyond the
     * superclass handling. Each branch stops without touching the view when the response has the
     * wrong type or its data is null, so view callbacks never get null data.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // Runs before the branch logic, so whatever the base presenter does for every method
        // happens first, even for keys this class ignores.
        super.executeResponse(method, response, options, isFromPush, *arr)

        // These locals start as null and are set only by an `is` check inside a branch. A response
        // of an unexpected type therefore leaves them null and the branch returns quietly instead
        // of throwing.
        var eventDetailResponse: EventDetailResponse? = null
        var eventJoinedResponse: EventJoinedResponse? = null
        var powerEventRankingResponse: EventRankingResponse? = null
        var eventContentResponse: EventContentResponse? = null
        var eventSuggestionResponse: EventSuggestionResponse? = null
        var eventListCommentResponse: ListCommentResponse? = null
        var eventListBlogResponse: EventBlogResponse? = null
        var eventPostResponse: EventPostsResponse? = null
        var eventLocationResponse: EventLocationResponse? = null
        var eventGalleryResponse: EventGalleryResponse? = null
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_EVENT_DETAIL" -> {
                if (response is EventDetailResponse) eventDetailResponse = response
                // Reached when the response was not an EventDetailResponse; the smart cast below
                // relies on this check.
                if(eventDetailResponse == null) return
                // A response with null data or detail is dropped here; the view is not refreshed.
                val data = eventDetailResponse.data?.detail ?: return
                // Set view data
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_CONTENT" -> {
                if (response is EventContentResponse) eventContentResponse = response
                if(eventContentResponse == null) return
                // Content is sent as a whole with no pagination step, unlike the list branches.
                val data = eventContentResponse.data ?: return
                // Set view data
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_JOINED" -> {
                if (response is EventJoinedResponse) eventJoinedResponse = response
                if(eventJoinedResponse == null) return
                val data = eventJoinedResponse.data ?: return
                // Set view data
                data.pagination?.let { getView()?.vRefreshPagination(method, it) }
                getView()?.vRefreshApiResponse(method, data)
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_RANKING" -> {
                if (response is EventRankingResponse) powerEventRankingResponse = response
                if(powerEventRankingResponse == null) return
                val data = powerEventRankingResponse.data ?: return
                // Set view data
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_SUGGESTION" -> {
                if (response is EventSuggestionResponse) eventSuggestionResponse = response
                if(eventSuggestionResponse == null) return
                val data = eventSuggestionResponse.data ?: return
                // Set view data
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT" -> {
                if (response is ListCommentResponse) eventListCommentResponse = response
                if(eventListCommentResponse == null) return
                val data = eventListCommentResponse.data ?: return
                // Set view data

                data.pagination?.let { getView()?.vRefreshPagination(method, it) }
                // orEmpty makes a null comment list arrive as an empty list, so the view is still
                // called instead of being skipped.
                getView()?.vGetEventListCommentSuccess(data.listComment.orEmpty())
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_BLOGS" -> {
                if (response is EventBlogResponse) eventListBlogResponse = response
                if(eventListBlogResponse == null) return
                val data = eventListBlogResponse.data ?: return
                // Set view data
                data.pagination?.let { getView()?.vRefreshPagination(method, it) }
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_POSTS" -> {
                if (response is EventPostsResponse) eventPostResponse = response
                if(eventPostResponse == null) return
                val data = eventPostResponse.data ?: return
                // Set view data
                data.pagination?.let { getView()?.vRefreshPagination(method, it) }
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_LOCATIONS" -> {
                if (response is EventLocationResponse) eventLocationResponse = response
                if(eventLocationResponse == null) return
                val data = eventLocationResponse.data ?: return
                // Set view data
                data.pagination?.let { getView()?.vRefreshPagination(method, it) }
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_GALLERY" -> {
                if (response is EventGalleryResponse) eventGalleryResponse = response
                if(eventGalleryResponse == null) return
                val data = eventGalleryResponse.data ?: return
                // Set view data
                data.pagination?.let { getView()?.vRefreshPagination(method, it) }
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_BLOG_SUGGESTIONS" -> {
                // From here on several branches use a plain `as` cast instead of an `is` check, so
                // the response must have exactly this type or the cast throws ClassCastException.
                val data = (response as EventBlogResponse).data ?: return
                // Set view data
                getView()?.vGetEventListBlogSuggestionSuccess(data)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_VOTING" -> {
                val data = (response as EventVotingResponse).data ?: return
                // Set view data
                getView()?.vRefreshPagination(method, data.posts.pagination)
                getView()?.vRefreshApiResponse(method, data, options)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_VOTING_RESULT" -> {
                val data = (response as EventVoteResultResponse).data ?: return
                // Set view data
                getView()?.vRefreshApiResponse(method, data)
                return
            }
            "ENDPOINT_SERVER_GET_EVENT_VOTE_GROUP_ITEM" -> {
                val data = (response as EventVotingGroupResponse).data ?: return
                // Set view data
                getView()?.vRefreshApiResponse(method, data, options)
                return
            }
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                // The response body is not read here; the view only learns that the call under
                // this key succeeded.
                getView()?.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_POST_EVENT_NEW_COMMENT" -> {
                val commentResponse = (response as? CreateCommentResponse) ?: return
                // Only a code equal to API_SUCCESS goes on. Any other code, or a null data
                // payload, ends the branch with no view call.
                if (commentResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    val data = commentResponse.data ?: return
                    var replyId: String? = null
                    // A String options means the new text is a reply under that id. For example,
                    // options "c1" takes the reply path with "c1", while null or a non-String
                    // value takes the top-level comment path.
                    if (options is String) replyId = options
                    if (replyId != null) {
                        // The created comment is copied into a ReplyData from its uuid, member,
                        // description and both dates, so the reply list gets its own item type.
                        getView()?.vPostEventReplySuccess(ReplyData(data.uuid, data.member, data.description,
                                date_created = data.date_created, date_edited = data.date_edited), replyId)
                    } else {
                        getView()?.vPostEventCommentSuccess(data)
                    }
                }
                return
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT_OF_REPLY" -> {
                // The safe cast chain returns when the response is another type, or when its data
                // or reply list is null.
                val listReply = (response as? ListReplyResponse)?.data?.listReply ?: return
                // Set view data
                var mCommentId: String? = null
                if (options is String) mCommentId = options

                // The reply list is only delivered when options is a String comment id; otherwise
                // the elvis return drops it.
                getView()?.vGetEventListReplySuccess(listReply, mCommentId ?: return)
                return
            }
            "ENDPOINT_SERVER_PUT_EVENT_EDIT_COMMENT" -> {
                val data = (response as EditCommentResponse).data ?: return

                var replyId: String? = null
                if (options is String) replyId = options
                // No String in options means a top-level comment edit; a String sends the edited
                // data to the reply callback along with that id.
                if (replyId == null) {
                    getView()?.vEditEventCommentSuccess(data)
                } else {
                    getView()?.vEditEventReplySuccess(data, replyId)
                }
                return
            }

            "ENDPOINT_SERVER_POST_EVENT_DELETE_COMMENT" -> {
                val data = (response as DeleteCommentResponse).data ?: return

                var replyId: String? = null
                if (options is String) replyId = options

                // With a String options the reply callback runs first and the comment callback
                // still runs afterwards, so a reply delete triggers both. Without one, only
                // vDeleteEventCommentSuccess is called.
                replyId?.let { getView()?.vDeleteEventReplySuccess(data, it) }
                getView()?.vDeleteEventCommentSuccess(data)
                return
            }
            "ENDPOINT_SERVER_LIST_VOTE" -> {
                val eventResponse = response as EventResponse
                // The whole EventResponse is passed on rather than its data.
                getView()?.vRefreshApiResponse(method, eventResponse)
            }
            "ENDPOINT_SERVER_GET_LIST_USERS_VOTED_POST" -> {
                val votedResponse = response as ListUserVotedResponse
                // Only non-null data reaches the view; a null payload ends the branch silently.
                votedResponse.data?.let { view?.vRefreshApiResponse(method, it) }
            }
            "ENDPOINT_SERVER_GET_BOOKMARK_EVENT" -> {
                val coreResponse = response as CoreResponse
                // The full CoreResponse goes to the view, not an unwrapped data field.
                view?.vRefreshApiResponse(method, coreResponse)
            }
            "ENDPOINT_SERVER_GET_EVENT_BLOG_DETAIL" -> {
                // A null blog detail payload returns before the view is called.
                val blogDetail = (response as PartnerBlogDetailResponse).data ?: return
                view?.vGetEventBlogDetailSuccess(blogDetail)
            }
            "ENDPOINT_SERVER_POST_EVENT_VOTE" -> {
                val coreResponse = response as CoreResponse
                // As with bookmarks, the raw CoreResponse is forwarded so the view handles the
                // vote outcome itself.
                view?.vRefreshApiResponse(method, coreResponse)
            }
        }
    }

    /**
     * The key passed to initApi must match the text of the "ENDPOINT_SERVER_GET_LIST_EVENT_DETAIL"
     * branch in executeResponse, or the result is never unwrapped for the view.
     */
    override fun pPerformServerGetListEventDetail(request: EventRequest.EventParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_DETAIL") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventDetail(request)) }
    }

    override fun pPerformServerGetListEventGalleries(request: EventRequest.EventParam) {
        // The gallery request uses the same EventParam type as detail. Its response is read by the
        // gallery branch, which sends pagination and then data.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_GALLERY") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventGalleries(request)) }
    }

    override fun pPerformServerGetListEventJoined(request: EventRequest.EventParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_JOINED") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventJoined(request)) }
    }

    override fun pPerformServerGetListEventLocations(request: EventRequest.EventParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_LOCATIONS") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventLocations(request)) }
    }

    /**
     * Takes only the event id, unlike the sibling methods that take an EventParam.
     */
    override fun pPerformServerGetListEventContent(eventId: String) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_CONTENT") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventContent(eventId)) }
    }
    override fun pPerformServerGetListEventSuggestion(request: EventRequest.EventParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_SUGGESTION") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventSuggestion(request)) }
    }
    override fun pPerformServerGetListEventRanking(eventId: String, params: String?) {
        // params is nullable and passed to the interactor unchanged; this presenter never inspects
        // it.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_RANKING") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventRanking(eventId, params)) }
    }

    override fun pPerformServerGetListEventPosts(request: EventRequest.EventParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_POSTS") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventPosts(request)) }
    }

    override fun pPerformServerGetListEventBlogs(request: EventRequest.EventParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_BLOGS") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventBlogs(request)) }
    }

    override fun pPerformServerGetListEventComment(request: CommentRequest.ListCommentParam) {
        // The comment list is the only paged list answered through vGetEventListCommentSuccess
        // instead of vRefreshApiResponse.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventComment(request)) }
    }

    override fun pPerformServerGetListEventReply(request: CommentRequest.ListReplyViaCommentParam) {
        // request.commentId is the third runApi argument here, and the reply-list branch drops the
        // result unless its options is a String.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT_OF_REPLY", { api, interactor -> runApi(api, interactor.iPerformServerGetListEventReply(request), request.commentId) })
    }

    override fun pPerformServerPostEventNewComment(request: CommentRequest.CreateNewCommentParam) {
        // Passing commentId lets the create branch tell a reply from a new top-level comment. A
        // non-null String id routes the result to vPostEventReplySuccess.
        initApi("ENDPOINT_SERVER_POST_EVENT_NEW_COMMENT", { api, interactor -> runApi(api, interactor.iPerformServerPostEventNewComment(request), request.commentId) })
    }

    override fun pPerformServerPutEventEditComment(request: CommentRequest.ModifiedNewCommentParam) {
        // Same pattern as create: the commentId passed here decides whether the edit branch calls
        // the comment or the reply callback.
        initApi("ENDPOINT_SERVER_PUT_EVENT_EDIT_COMMENT", { api, interactor -> runApi(api, interactor.iPerformServerPutEventEditComment(request), request.commentId) })
    }

    override fun pPerformServerPostEventDeleteComment(request: CommentRequest.DeleteCommentParam) {
        // The commentId passed here decides whether the delete branch also calls
        // vDeleteEventReplySuccess before the comment callback.
        initApi("ENDPOINT_SERVER_POST_EVENT_DELETE_COMMENT", { api, interactor -> runApi(api, interactor.iPerformServerPostEventDeleteComment(request), request.commentId) })
    }

    override fun pPerformServerGetEventBlogDetail(request: EventRequest.EventParam) {
        // The result is cast to PartnerBlogDetailResponse in its branch, so the interactor must
        // return that type for this key.
        initApi("ENDPOINT_SERVER_GET_EVENT_BLOG_DETAIL", { api, interactor -> runApi(api, interactor.iPerformServerGetEventBlogDetail(request)) })
    }

    override fun pPerformServerGetListEventBlogSuggestions(request: EventRequest.EventParam) {
        // The branch for this key uses an unchecked cast to EventBlogResponse and calls
        // vGetEventListBlogSuggestionSuccess.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_BLOG_SUGGESTIONS") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventBlogSuggestions(request)) }
    }

    override fun pPerformServerGetListEventVoting(request: EventSimple) {
        // The EventSimple request itself is the third runApi argument, and the voting branch
        // passes its options on to the view with the data.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_VOTING") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventVoting(request), request) }
    }
    override fun pPerformServerGetListEventVotingResult(request: EventSimple) {
        // No extra argument is given, and the result branch forwards only the unwrapped data.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_VOTING_RESULT") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventVotingResult(request)) }
    }
    override fun pPerformServerGetListEventVotingGroupItem(request: EventSimple) {
        // The key here is ENDPOINT_SERVER_GET_EVENT_VOTE_GROUP_ITEM, not a LIST_ key, and the
        // request is passed along as in the voting list call.
        initApi("ENDPOINT_SERVER_GET_EVENT_VOTE_GROUP_ITEM") { api, interactor -> runApi(api, interactor.iPerformServerGetListEventVotingGroupItem(request), request) }
    }

    override fun pPerformServerPostEventVoteItem(request: EventVote) {
        // Answered by the ENDPOINT_SERVER_POST_EVENT_VOTE branch, which casts the result to
        // CoreResponse and sends it whole to the view.
        initApi("ENDPOINT_SERVER_POST_EVENT_VOTE") { api, interactor -> runApi(api, interactor.iPerformServerPostEventVoteItem(request)) }
    }

}
