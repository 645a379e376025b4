package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventContentResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventPostsResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVoteResultResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingGroupResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBallResultResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.CategoryFilterResponse
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVote
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

// This excerpt is part 12 of 21 of AppApiHelper. It holds the ApiHelper overrides that
// fetch event galleries, joins, votes, posts and blogs, plus the explore challenge lists.
// Members used here and declared in other parts:
//   private val tokenHeader: Map<String, String>
//   companion object
//   val baseHeader: Map<String, String>  (in companion)
class AppApiHelper constructor(private val numThreads: Int, private val okHttpClient: OkHttpClient) :
    ApiHelper {

    /**
     * Galleries are selected only by event id and page. No search term is sent, unlike the joined
     * and blog lists.
     */
    override fun performServerGetListEventGalleries(request: EventRequest.EventParam): Observable<EventGalleryResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/galleries")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventGalleryResponse::class.java)
    }

    /**
     * search is passed through as given, next to page, to narrow the joined list.
     */
    override fun performServerGetListEventJoined(request: EventRequest.EventParam): Observable<EventJoinedResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/joined")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("search", request.search)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventJoinedResponse::class.java)
    }

    override fun performServerGetListEventLocations(request: EventRequest.EventParam): Observable<EventLocationResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/locations")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventLocationResponse::class.java)
    }

    /**
     * The content endpoint takes a bare event id with no paging, which is why this method accepts
     * a String rather than an EventParam.
     */
    override fun performServerGetListEventContent(eventId: String): Observable<EventContentResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/content")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", eventId)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventContentResponse::class.java)
    }

    /**
     * Path values come from the fields of request rather than a named key, so the field that
     * supplies event_id must serialize under that exact name. Unlike the other event lists, no
     * page or search value is sent.
     */
    override fun performServerGetListEventSuggestion(request: EventRequest.EventParam): Observable<EventSuggestionResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/suggestion")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventSuggestionResponse::class.java)
    }

    /**
     * params is forwarded as one query value named "params", and it may be null. event_id is the
     * only path value.
     */
    override fun performServerGetListEventRanking(
        eventId: String,
        params: String?
    ): Observable<EventRankingResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/ranking")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("params", params)
            .addPathParameter("event_id", eventId)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventRankingResponse::class.java)
    }

    /**
     * Both {event_id} and {user_id} are filled from the fields of request as a whole, so its
     * serialized field names must match those two placeholders exactly. page is still sent
     * separately as a query value.
     */
    override fun performServerGetListEventPosts(request: EventRequest.EventParam): Observable<EventPostsResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/posts/{user_id}")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventPostsResponse::class.java)
    }

    /**
     * This uses the same query shape as the joined list: event_id in the path, then search and
     * page.
     */
    override fun performServerGetListEventBlogs(request: EventRequest.EventParam): Observable<EventBlogResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/blog")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("search", request.search)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventBlogResponse::class.java)
    }

    /**
     * The voting calls size their executor at a fixed three threads instead of numThreads, so
     * changing numThreads does not affect them.
     */
    override fun performServerGetListEventVoting(request: EventSimple): Observable<EventVotingResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voting")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addQueryParameter("search", request.searchKey)
            .addQueryParameter("filter", request.filterKey)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventVotingResponse::class.java)
    }

    /**
     * Paged by request.page only. Search and filter, which the voting list sends, are not sent
     * here.
     */
    override fun performServerGetListEventVotingResult(request: EventSimple): Observable<EventVoteResultResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voting_result")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventVoteResultResponse::class.java)
    }

    /**
     * This shares the voting_result request shape but maps to GoldenBallResultResponse rather than
     * EventVoteResultResponse.
     */
    override fun performServerGetListEventVotedResult(request: EventSimple): Observable<GoldenBallResultResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voted_result")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(GoldenBallResultResponse::class.java)
    }

    /**
     * Both path values are required. request.id fills event_id and request.groupId fills group_id.
     */
    override fun performServerGetListEventVotingGroupItem(request: EventSimple): Observable<EventVotingGroupResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voting_group/{group_id}/items")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addPathParameter("group_id", request.groupId)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventVotingGroupResponse::class.java)
    }

    /**
     * The whole EventVote is serialized with Gson into the JSON body, so eventId goes out both in
     * the path and in the body. Gson leaves null fields out of that body.
     */
    override fun performServerPostEventVoteItem(request: EventVote): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.eventapp.example/event/{event_id}/vote")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.eventId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * This POST has no body. The subscription kind travels only as the {type} path segment.
     */
    override fun performServerPostCTAEmptyExplore(param: ExploreCTAEmptyRequest.ExploreCTAEmptyParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.eventapp.example/user/subscribe/{type}")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("type", param.type)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * No path or query values are sent, so the result depends only on the headers.
     */
    override fun performServerGetListChallengeCategory(): Observable<CategoryFilterResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/category_list")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CategoryFilterResponse::class.java)
    }

    /**
     * Every field of param becomes a query parameter under its serialized name, so renaming a
     * field changes what the server receives. Trending and calendar below take the same parameter
     * type and return the same response type.
     */
    override fun performServerGetListChallengeAllList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/list")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetListChallengeTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/trending")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetListChallengeCalendarList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/calendar")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    /**
     * As with the explore lists, every field of request is sent as a query parameter under its
     * serialized name.
     */
    override fun performServerGetListActiveEventsWithPage(request: AvailableEventRequest.AvailableEventParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/available")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(request)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }
}
