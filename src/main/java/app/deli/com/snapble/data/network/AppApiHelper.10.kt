package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.detail_post.PostReactRequest
import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeRankingResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.detail.ListDetailPostResponse
import app.deli.com.snapble.data.network.response.explore.ExploreBannerResponse
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventExploreResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ReactPostDataResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Implements ApiHelper over Rx2AndroidNetworking. Every request goes through the injected
 * okHttpClient, and numThreads sets the size of the fixed thread pool handed to each request as
 * its executor.
 */
class AppApiHelper(private val numThreads: Int, private val okHttpClient: OkHttpClient) : ApiHelper {

    /**
     * Reads the auth token from app preferences on every call rather than caching it, so a token
     * saved after login or refresh applies to the next request that is built.
     */
    private fun getTokenHeader(): Map<String, String> {
        // The scheme prefix ends with a space, so a stored token abc becomes the value "JwtToken
        // abc".
        val token = "JwtToken ".plus(SnapbleApp.instance.appPref.getAuthToken())
        val header = RequestHeaderHelper.createSimpleAuth(token)
        return header
    }

    /**
     * Kept in the companion so the guest header can be built without an AppApiHelper instance.
     */
    companion object {
        /**
         * Guest header set from RequestHeaderHelper. Every request here adds it first and then
         * adds the token header from getTokenHeader.
         */
        fun getBaseHeader(): Map<String, String> {
            val header = RequestHeaderHelper.createSimpleGuestAuth()
            return header
        }
    }

    /**
     * challengeId and rankType fill the two path placeholders by name, and params is sent as the
     * query string value "params". The builder call order does not affect where each value lands.
     */
    override fun performServerGetWinnerChallenge(
        challengeId: String,
        rankType: String,
        params: String
    ): Observable<ChallengeRankingResponse> {
        // Builds a new request per subscription source. The Observable parses the response body
        // into ChallengeRankingResponse.
        return Rx2AndroidNetworking
            .get("https://api.app.example/challenge/winner/{challenge_id}/{ranking_type}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", challengeId)
            .addQueryParameter("params", params)
            .addPathParameter("ranking_type", rankType)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ChallengeRankingResponse::class.java)
    }

    /**
     * Fetches one page of comments for a post. The Int page is sent as text, so page 2 becomes
     * ?page=2.
     */
    override fun performServerGetListNewComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/comment/list/post/{post_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("post_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)
    }

    /**
     * Replies are addressed by post id plus the parent comment id, which fills the {uuid}
     * placeholder. Paging works the same way as the comment list.
     */
    override fun performServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
         return Rx2AndroidNetworking
            .get("https://api.app.example/comment/new/post/{post_id}/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("post_id", request.postId)
            .addPathParameter("uuid", request.commentId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListReplyResponse::class.java)
    }

    /**
     * Fetches shared-post details for request.postId, parsed into ListDetailPostResponse.
     */
    override fun performServerGetListPostShareDetail(request: ListSharingPostDetailRequest.ListSharingPostDetailParam): Observable<ListDetailPostResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/post/share_list/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", request.postId)
            .addPathParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListDetailPostResponse::class.java)
    }

    /**
     * Sends a reaction. The ids go into the path, and the JSON body is built from the whole param
     * object.
     */
    override fun performServerPostReactForPost(param: PostReactRequest.PostReactRequestParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking
            .post("https://api.app.example/post/react/{post_id}/{react_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", param.postId)
            .addPathParameter("react_id", param.reactId)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    }

    /**
     * Lists all reactions on a post. It shares its path prefix with performServerGetReactPost,
     * which adds {react_id} for a single reaction type.
     */
    override fun performServerGetAllReactPost(postId: String): Observable<ReactPostDataResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/post/react/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ReactPostDataResponse::class.java)
    }

    /**
     * Reads one reaction type on a post with GET. performServerPostReactForPost uses the same URL
     * with POST to set it.
     */
    override fun performServerGetReactPost(
        postId: String,
        reactId: String
    ): Observable<ReactPostDataResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/post/react/{post_id}/{react_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .addPathParameter("react_id", reactId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ReactPostDataResponse::class.java)
    }

    /**
     * The explore endpoints below take no parameters, so the same two headers are all that vary
     * the response.
     */
    override fun performServerGetExploreListBanner(): Observable<ExploreBannerResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/index")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreBannerResponse::class.java)
    }

    override fun performServerGetExploreListEvent(): Observable<ExploreEventResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreEventResponse::class.java)
    }

    override fun performServerGetExploreListPromotion(): Observable<ExplorePromotionResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/promotion")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExplorePromotionResponse::class.java)
    }

    override fun performServerGetExploreListChallenge(): Observable<ExploreChallengeResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/challenge")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetExploreListNearby(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/near_by")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/nearby")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", request.latitude.plus(",").plus(request.longitude).plus("}"))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListPromotionNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/promotion/nearby")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", request.latitude.plus(",").plus(request.longitude).plus("}"))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListPartnerNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/partner/nearby")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", request.latitude.plus(",").plus(request.longitude).plus("}"))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetAllListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/near_by/list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", request.latitude.plus(",").plus(request.longitude).plus("}"))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListPartner(): Observable<ExplorePartnerResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/partner")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExplorePartnerResponse::class.java)
    }

    /**
     * addQueryParameter(Object) expands the fields of param into query parameters, so renaming a
     * field in ExploreFilterParam changes the query key sent.
     */
    override fun performServerGetExploreAllListEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)
    }

    /**
     * Same filter object and response type as the event list, on the trending path.
     */
    override fun performServerGetExploreListTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/trending")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)
    }

    /**
     * time fills the {last_time} path segment as its decimal text, so 42 gives /calendar/42, and
     * page goes in the query.
     */
    override fun performServerGetListEventCalendar(page: Int, time: Long): Observable<AllEventExploreResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/calendar/{last_time}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("last_time", time.toString())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)
    }

    /**
     * Loved events use the same filter expansion and response type as
     * performServerGetExploreAllListEvent.
     */
    override fun performServerGetListEventLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/loved")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)

    }
}
