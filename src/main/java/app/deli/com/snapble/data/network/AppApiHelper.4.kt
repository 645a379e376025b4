package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.CreatePostVideoRequest
import app.deli.com.snapble.data.network.param.SharingRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.ListUserVotedResponse
import app.deli.com.snapble.data.network.response.SharingResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Every request goes out with the base headers and then the token header, through the one
 * okHttpClient held here. Responses are mapped onto the class passed to getObjectObservable.
 */
class AppApiHelper : ApiHelper {

    /**
     * One client per helper instance, so all endpoints below share its connection pool and
     * settings.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient()

    /**
     * Thread count for each executor created below. Every request builds its own new fixed pool of
     * this size, so this does not cap threads across concurrent requests.
     */
    private val numThreads: Int = 10

    /**
     * All share variants post to the same URL. Only the type and on query values and the body type
     * tell them apart on the wire.
     */
    override fun performServerSendSharing(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharing
    ): Observable<CoreResponse> {
        // The Gson output is re-parsed into a JSONObject, so the param must serialize to a JSON
        // object or the JSONObject constructor throws JSONException. Gson leaves out null fields
        // by default, so unset fields are absent from the body, not sent as null.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerSendSharingChallenge(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingChallenge
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerSendSharingPromotion(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingPromotion
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerSendSharingPartner(
        type: String,
        on: String,
        request: UserRequest.RequestSendSharingPartner
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }


    /**
     * The {user_id} placeholder is filled only from whatever getCurrentUserIdHeader() supplies.
     * The caller never passes a user id here.
     */
    override fun performServerGetListNewfeeds(
        page: Int
    ): Observable<EventResponse> {
        // Page is sent as its decimal string, e.g. 2 becomes "2". Callers decide the page
        // numbering.
        return Rx2AndroidNetworking.get("https://api.app.example/user/{user_id}/newfeeds")
            .addHeaders(getBaseHeader())
            .addPathParameter(getCurrentUserIdHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerSendSharingEvent(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingEvent
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * postId fills {post_id} and page goes in the query string, so a page 3 request for post "abc"
     * hits /post/abc/user_voted?page=3.
     */
    override fun performServerGetListUsersVotedPost(
        postId: String,
        page: Int
    ): Observable<ListUserVotedResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/post/{post_id}/user_voted")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("post_id", postId)
            .addQueryParameter("page", page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ListUserVotedResponse::class.java)
    }

    /**
     * Member and group lookups share SharingConnectParam and differ only by path. Both send page
     * and keyword as query values.
     */
    override fun performServerGetListSharingMember(request: SharingRequest.SharingConnectParam): Observable<SharingResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/chat/sharing/member")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("keyword", request.keyword)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SharingResponse::class.java)
    }

    override fun performServerGetListSharingGroup(request: SharingRequest.SharingConnectParam): Observable<SharingResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/chat/sharing/group")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("keyword", request.keyword)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SharingResponse::class.java)
    }

    override fun performServerGetListActiveEvents(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/available")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * No page bounds are checked here. Zero or negative values go to the server as they are.
     */
    override fun performServerGetListNotifications(page: Int): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/user/notifications")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", page.toString())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * A null userId is handed on to getUserIdHeader unchanged. This method does no null or empty
     * check of its own.
     */
    override fun performServerGetHistoriesEvents(
        userId: String?,
        page: Int
    ): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/user/{user_id}/events")
            .addHeaders(getBaseHeader())
            .addQueryParameter("page", page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(getUserIdHeader(userId))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListBookmarks(page: Int): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/user/my/bookmark")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * postId is inserted into the path as given. An empty string leaves the segment after post/
     * empty.
     */
    override fun performServerDeletePost(postId: String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.delete("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("post_id", postId)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Image and video edits PUT to the same URL. Only the serialized request type differs.
     */
    override fun performServerEditImagePost(
        postId: String,
        request: CreatePostRequest.CreatePostParam
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerEditVideoPost(
        postId: String,
        request: CreatePostVideoRequest.CreatePostVideoParam
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The post id comes from the request itself. Unless that field is excluded from serialization,
     * Gson also writes it into the body, so the id travels in both the path and the body.
     */
    override fun performServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", request.postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Despite the name, this is a POST whose only input is the JSON body. It adds no query or path
     * values.
     */
    override fun performServerGetBookmarkEvents(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/bookmark_event")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetPostDetail(
        postId: String,
        userId: String
    ): Observable<EventResponse> {
        // Only an exactly empty userId takes this branch. A blank string like " " counts as
        // non-empty and goes to the else branch.
        if (userId.isEmpty()) {
            return Rx2AndroidNetworking.get("https://api.app.example/post/detail/{post_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("post_id", postId)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(EventResponse::class.java)
        } else {
            // Same request as above plus the user-id path parameter from getUserIdHeader. The URL
            // and the other headers stay the same.
            return Rx2AndroidNetworking.get("https://api.app.example/post/detail/{post_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("post_id", postId)
                .addPathParameter(getUserIdHeader(userId))
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(EventResponse::class.java)
        }
    }

}
