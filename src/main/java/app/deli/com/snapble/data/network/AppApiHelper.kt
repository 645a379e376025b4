package app.deli.com.snapble.data.network

import android.content.Context
import app.deli.com.snapble.data.network.param.SearchEventRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.data.network.param.suggestion_video.SuggestionVideoRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.ListLocationResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.chat.PinMessageRes
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.home.IndexHomeResponse
import app.deli.com.snapble.data.network.response.video.SuggestionVideoData
import com.androidnetworking.interceptors.GzipRequestInterceptor
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.json.JSONObject

// Calls the remote API over HTTP. Holds the shared client fields, their setup,
// and the endpoint calls that build each request and return it as an observable.
class AppApiHelper @Inject constructor(private val apiHeader: ApiHeader?, private val context: Context) :
    ApiHelper {
    /**
     * Like interceptor, this must stay above the clients. Every call passes it to
     * Executors.newFixedThreadPool, so each request builds its own pool of up to 10 threads.
     */
    private val numThreads = 10
    /**
     * Declared above the clients because Kotlin runs property initializers top to bottom. If this
     * moved below okHttpClient, initOkHttp would read it as null.
     */
    private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    private val okHttpClient = initOkHttp()
    private val okHttpClientNoLog = initOkHttpNoLog()
    private val okHttpClientFile = initOkHttpFile()

    override fun performServerPostLogout(): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/user/auth/logout")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The uuid replaces the {uuid} placeholder in the path. No body is sent, so the token header
     * alone identifies whose media is deleted.
     */
    override fun performServerDeleteMyMedia(uuid: String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.delete("https://api.service.example/user/my/media/{uuid}")
            .addHeaders(getBaseHeader())
            .addPathParameter("uuid", uuid)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * thread_id fills the path. addBodyParameter sends the request object's fields as form
     * parameters, not the JSON body that the comment and pin calls build.
     */
    override fun performServerPutModifiedThreadName(request: ThreadRequest.ModifiedThreadName): Observable<ThreadResponse> {
        return Rx2AndroidNetworking.put("https://api.service.example/chat/edit_thread/{thread_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("thread_id", request.thread_id)
            .addBodyParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ThreadResponse::class.java)
    }

    /**
     * Application interceptors run in the order added, so logging sits before gzip and logs the
     * request body before it is compressed. The pool keeps 0 idle connections with a 1 ns
     * keep-alive, so no connection is reused and each call opens a new one. All three timeouts are
     * 5 minutes. OkHttp requires the protocol list to include HTTP_1_1.
     */
    private fun initOkHttp(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES)
            .writeTimeout(5L, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .addInterceptor(GzipRequestInterceptor())
            .connectionPool(
                ConnectionPool(
                    0,
                    1,
                    TimeUnit.NANOSECONDS
                )
            )
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
    }

    /**
     * Same setup as initOkHttp but without body logging, so request and response bodies are never
     * written to the log by this client.
     */
    private fun initOkHttpNoLog(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES)
            .writeTimeout(5L, TimeUnit.MINUTES)
            .addInterceptor(GzipRequestInterceptor())
            .connectionPool(
                ConnectionPool(
                    0,
                    1,
                    TimeUnit.NANOSECONDS
                )
            )
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
    }

    /**
     * Unlike the other two clients, this one keeps OkHttp's default connection pool, so idle
     * connections can be reused between calls.
     */
    private fun initOkHttpFile(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES)
            .writeTimeout(5L, TimeUnit.MINUTES)
            .addInterceptor(GzipRequestInterceptor())
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
    }

    /**
     * Same path as the edit call; only the HTTP method differs, and no body is sent.
     */
    override fun performServerDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        return Rx2AndroidNetworking.delete("https://api.service.example/comment/post/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.id)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(DeleteCommentResponse::class.java)
    }

    /**
     * Here uuid is the comment being edited. The create call uses the same path template with the
     * post id instead. Gson skips null fields by default, so unset fields are left out of the JSON
     * rather than sent as null.
     */
    override fun performServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        return Rx2AndroidNetworking.put("https://api.service.example/comment/post/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EditCommentResponse::class.java)
    }

    /**
     * The path uuid is the post being commented on, not a comment id, so it must come from postId.
     */
    override fun performServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/comment/post/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.postId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CreateCommentResponse::class.java)
    }

    /**
     * session and page travel as query parameters, with page in its string form, so page 2 becomes
     * page=2 in the query.
     */
    override fun performServerGetListHomeNew(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/home/index")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("session", request.sessionId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(IndexHomeResponse::class.java)
    }

    /**
     * target_type is converted to a string for the path. The whole request, including both path
     * values, is also sent again as the JSON body.
     */
    override fun performServerPostPinMessage(request: ThreadRequest.PinMessage): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/chat/pin-message/{target_type}/{target_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("target_type", request.target_type.toString())
            .addPathParameter("target_id", request.target_id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Uses the same request type as the pin call, but only its path values are sent; nothing goes
     * in the body.
     */
    override fun performServerGetPinMessage(request: ThreadRequest.PinMessage): Observable<PinMessageRes> {
        return Rx2AndroidNetworking.get("https://api.service.example/chat/messages/pined/{target_type}/{target_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("target_type", request.target_type.toString())
            .addPathParameter("target_id", request.target_id)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PinMessageRes::class.java)
    }

    /**
     * The post id and comment id both go into the path, and page selects which page of replies
     * comes back.
     */
    override fun performServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/comment/post/{post_id}/{uuid}")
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

    override fun performServerGetListComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/comment/list/post/{post_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("post_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)
    }

    override fun performServerGetListEventLocations(request: SearchEventRequest.ListEventLocation): Observable<ListLocationResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/event/{event_id}/locations")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListLocationResponse::class.java)
    }

    override fun performServerGetSuggestionVideos(request: SuggestionVideoRequest.SuggestionVideoParam): Observable<SuggestionVideoData> {
        return Rx2AndroidNetworking.get("https://api.service.example/post/suggest_video/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(SuggestionVideoData::class.java)
    }
}
