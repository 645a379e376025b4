package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.ChangePasswordRequest
import app.deli.com.snapble.data.network.param.CreatePostAudioRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.CreatePostVideoRequest
import app.deli.com.snapble.data.network.param.IndexingRequest
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.ListMapEventRequest
import app.deli.com.snapble.data.network.param.RegisterRequest
import app.deli.com.snapble.data.network.param.UploadImageCoverRequest
import app.deli.com.snapble.data.network.param.login.LoginRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.util.constants.AppConstants
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.io.File
import java.util.Locale
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * okHttpClientFile is used only for the multipart cover upload, and okHttpClient for every other
 * call. Each call creates a new fixed pool of numThreads threads for its own request. Every method
 * returns an Observable that emits the parsed response, and network or parse failures arrive
 * through onError.
 */
class AppApiHelper(
        private val numThreads: Int,
        private val okHttpClient: OkHttpClient,
        private val okHttpClientFile: OkHttpClient
) : ApiHelper {
	override fun performServerUploadImageCover(
            file: File,
            request: UploadImageCoverRequest.UploadImageCoverParam
    ): Observable<UploadImageResponse> {
        // The file goes up as the multipart part named "cover".
        return Rx2AndroidNetworking.upload("https://upload.app.example/cover")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClientFile)
                .addMultipartFile("cover", file)
                .build()
                .getObjectObservable(UploadImageResponse::class.java)
    }

    override fun performServerVote(request: ListForVotingRequest.ListForVotingParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/votes")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    /**
     * JSONObject throws JSONException when the Gson output is not a JSON object. The annotation
     * passes that to Java callers, and it is thrown while the request is being built, before any
     * Observable exists.
     */
    @Throws(JSONException::class)
    override fun performServerCreateNoneMediaPost(request: CreatePostRequest.CreatePostParam): Observable<CoreResponse> {
        // {user_id} gets no explicit value here, so it is filled only from currentUserIdHeader. A
        // post without media always goes to event_id "0".
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(baseHeader)
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", "0")
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Image, video and audio posts share this endpoint and differ only in the body type. The
     * caller's eventId fills {event_id}.
     */
    @Throws(JSONException::class)
    override fun performServerCreateImagePost(
            eventId: String,
            request: CreatePostRequest.CreatePostParam
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(baseHeader)
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", eventId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerCreateVideoPost(
            eventId: String,
            request: CreatePostVideoRequest.CreatePostVideoParam
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(baseHeader)
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", eventId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerCreateAudioPost(
            eventId: String,
            request: CreatePostAudioRequest.CreatePostAudioParam
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(baseHeader)
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", eventId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerChangePassword(request: ChangePasswordRequest.ChangePasswordParam): Observable<CoreResponse> {
        // This call uses PUT, where the other JSON calls use POST, and it carries both tokenHeader
        // and baseHeader.
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/change-password")
                .addHeaders(tokenHeader)
                .addHeaders(baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetFeatureEvent(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/feature")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetRecommendEvent(): Observable<EventResponse> {
        // These headers are spelled out one by one instead of using baseHeader. lang, accessKey
        // and device_id are read on every call, so a locale change or a new key applies from the
        // next request on. For example, an English default locale sends "en".
        return Rx2AndroidNetworking.get("https://api.app.example/event/recommend")
                .addHeaders("accessKey", AppConstants.currentAccessKey)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("app_version", "1.0.27")
                .addHeaders("lang", Locale.getDefault().language)
                .addHeaders("device_type", "0")
                .addHeaders("device_id", AppConstants.currentDeviceId)
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetHotEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse> {
        // With an empty categoryId the URL has no {uuid} placeholder, so the "uuid" path parameter
        // added below fills nothing and the unfiltered list is requested.
        val path = if (categoryId.isNotEmpty()) "https://api.app.example/event/hot/category/{uuid}" else "https://api.app.example/event/hot/category"

        // The request object's own fields become query parameters, and limit, page and location
        // are then added explicitly. Location is sent as "latitude,longitude", e.g. 10.77 and
        // 106.7 give "10.77,106.7".
        return Rx2AndroidNetworking.get(path)
                .addHeaders(baseHeader)
                .addQueryParameter(request)
                .addQueryParameter("limit", request.limit.toString())
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("location", "${request.location.latitude},${request.location.longitude}")
                .addPathParameter("uuid", categoryId)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetNormalEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse> {
        // Both branches use the same endpoint
        val path = if (categoryId.isNotEmpty()) "https://api.app.example/event/normal/group_by_category" else "https://api.app.example/event/normal/group_by_category"

        // Neither URL contains {uuid}, so categoryId does not change the request.
        return Rx2AndroidNetworking.get(path)
                .addHeaders(baseHeader)
                .addQueryParameter("limit", request.limit.toString())
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("location", "${request.location.latitude},${request.location.longitude}")
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", categoryId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetAllNormalEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse> {
        // As in performServerGetHotEvent, an empty categoryId selects the URL without a {uuid}
        // placeholder.
        val path = if (categoryId.isNotEmpty()) "https://api.app.example/event/normal/category/{uuid}" else "https://api.app.example/event/normal/category"

        return Rx2AndroidNetworking.get(path)
                .addHeaders(baseHeader)
                .addQueryParameter("limit", request.limit.toString())
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("location", "${request.location.latitude},${request.location.longitude}")
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", categoryId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetDetailEvent(uuid : String, request: ListMapEventRequest.LocationMap): Observable<EventResponse> {
        // The caller's location goes as a "latitude,longitude" query so the response can be
        // relative to it.
        return Rx2AndroidNetworking.get("https://api.app.example/event/{uuid}")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .addQueryParameter("location", "${request.latitude},${request.longitude}")
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", uuid)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetDetailPartner(partnerId: String): Observable<EventResponse> {
        // partnerId fills {partner_id}. An empty partnerId leaves that path segment empty.
        return Rx2AndroidNetworking.get("https://api.app.example/event/partner/{partner_id}/event")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", partnerId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListUserVotedEvent(uuid: String, limit: Int, page: Int): Observable<EventResponse> {
        // limit and page go as query strings. Paging starts from whatever page value the caller
        // passes.
        return Rx2AndroidNetworking.get("https://api.app.example/event/{uuid}/images")
                .addHeaders(baseHeader)
                .addQueryParameter("limit", limit.toString())
                .addQueryParameter("page", page.toString())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", uuid)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListRecentJoinedEvent(uuid: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/{uuid}/users")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter("uuid", uuid)
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    // auth
    override fun performServerLogin(request: LoginRequest.ServerLoginRequest): Observable<LoginResponse> {
        // addBodyParameter sends the request's fields as form parameters, not a JSON body. Login
        // and register send no tokenHeader.
        return Rx2AndroidNetworking.post("https://api.app.example/user/auth/login")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addBodyParameter(request)
                .build()
                .getObjectObservable(LoginResponse::class.java)
    }

    override fun performServerRegister(request: RegisterRequest.ServerRegisterParam): Observable<LoginResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/auth/register")
                .addHeaders(baseHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(LoginResponse::class.java)
    }
}
