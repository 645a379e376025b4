package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.ListMapEventRequest
import app.deli.com.snapble.data.network.param.ListPostByEventIdRequest
import app.deli.com.snapble.data.network.param.ListPostOfUserRequest
import app.deli.com.snapble.data.network.param.SearchEventRequest
import app.deli.com.snapble.data.network.param.UploadImageAvatarRequest
import app.deli.com.snapble.data.network.param.UploadImagePostRequest
import app.deli.com.snapble.data.network.param.UploadMediaRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.ImageResponse
import app.deli.com.snapble.data.network.response.MyMediaImageResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentAudioResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ApiHelper with Rx2AndroidNetworking. JSON and query calls go through okHttpClient,
 * while multipart uploads to the upload host go through okHttpClientFile. Each method returns an
 * Observable that parses the response body into the given response class.
 */
class AppApiHelper(
    private val numThreads: Int,
    private val okHttpClient: OkHttpClient,
    private val okHttpClientFile: OkHttpClient
) : ApiHelper {

    /**
     * This hits the same endpoint as performServerGetPostDetailPersonal. The two differ only in
     * the model the response is parsed into (EventResponse here). {post_id} in the URL is filled
     * from postId.
     */
    override fun performServerGetPostDetail(postId: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/post/detail/{post_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("post_id", postId)
            .addPathParameter(currentUserIdHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Same request as performServerGetPostDetail, but parsed into PostDetailDataResponse for the
     * personal post screen.
     */
    override fun performServerGetPostDetailPersonal(postId: String): Observable<PostDetailDataResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/post/detail/{post_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("post_id", postId)
            .addPathParameter(currentUserIdHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(PostDetailDataResponse::class.java)
    }

    /**
     * The map screen shares /event/list with the search calls, and screen=map tells them apart.
     * The centre goes as one "lat,lon" value, so latitude 10.5 and longitude 106.7 give
     * location=10.5,106.7. The visible bounds go as four separate values.
     */
    override fun performServerGetListEventMap(request: ListMapEventRequest.ListMapEventParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/list")
            .addHeaders(tokenHeader)
            .addHeaders(getBaseHeader())
            .addQueryParameter("screen", "map")
            .addQueryParameter("location","${request.location.latitude},${request.location.longitude}")
            .addQueryParameter("max_lat", request.locationMax.latitude.toString())
            .addQueryParameter("max_lon", request.locationMax.longitude.toString())
            .addQueryParameter("min_lat", request.locationMin.latitude.toString())
            .addQueryParameter("min_lon", request.locationMin.longitude.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Lists posts of the user given by userId. {user_id} is filled from getUserIdHeader(userId),
     * not from the current user. The fields of request become the query parameters.
     */
    override fun performServerGetListPostOfUser(userId: String, request: ListPostOfUserRequest.ListPostOfUserParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/{user_id}/posts")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .addQueryParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(getUserIdHeader(userId))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Same endpoint and query as the overload above, but {user_id} comes from currentUserIdHeader,
     * so this lists the signed-in user's own posts.
     */
    override fun performServerGetListPostOfUser(request: ListPostOfUserRequest.ListPostOfUserParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/{user_id}/posts")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .addQueryParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(currentUserIdHeader)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * eventId fills {event_id}. The paging, detail flag and search text are sent as query
     * parameters exactly as given, with no defaults applied here.
     */
    override fun performServerGetListPostByEventId(eventId: String?, request: ListPostByEventIdRequest.ListPostByEventIdParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/{event_id}/posts")
            .addHeaders(getBaseHeader())
            .addQueryParameter("limit", request.limit.toString())
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("is_detail", request.isDetail.toString())
            .addQueryParameter("search", request.search)
            .addPathParameter("event_id", eventId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Paging only, with no search text or category. performServerSearchEventsByKeyword hits the
     * same /event/list endpoint with those filters added.
     */
    override fun performServerSearchEvents(request: SearchEventRequest.SearchEventParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/list")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .addQueryParameter("limit", request.limit.toString())
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * The body is request serialized by Gson and re-read as a JSONObject. JSON field names
     * therefore follow Gson's naming for UploadMediaParam, and null fields are left out, as Gson
     * does by default.
     */
    override fun performServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam): Observable<ImageResponse> {
        return Rx2AndroidNetworking.post("https://api.photoapp.example/user/my/media")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ImageResponse::class.java)
    }

    /**
     * The JSONObject constructor declares JSONException. The annotation exposes that to Java
     * callers, although Gson output for an object is always a JSON object.
     */
    @Throws(JSONException::class)
    override fun performServerPostHideGroup(request: GroupRequest.HideGroupRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.photoapp.example/chat/hide_group")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Lists the signed-in user's media, sending both offset and page as query values.
     */
    override fun performServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam): Observable<MyMediaImageResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/my/media")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("offset", request.offset.toString())
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyMediaImageResponse::class.java)
    }

    /**
     * Lists another user's media. request.uuid fills {uuid}, and only page is sent as a query
     * value.
     */
    override fun performServerGetOtherUserMedia(request: UploadMediaRequest.GetListOtherMediaParam): Observable<MyMediaImageResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/{uuid}/media/")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .addPathParameter("uuid", request.uuid)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyMediaImageResponse::class.java)
    }

    /**
     * Adds the search text and category to the same /event/list call used by
     * performServerSearchEvents. categoryId is sent through toString().
     */
    override fun performServerSearchEventsByKeyword(request: SearchEventRequest.SearchEventParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/list")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .addQueryParameter("search", request.search)
            .addQueryParameter("limit", request.limit.toString())
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("cat", request.categoryId.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    // MARK: =========================UPLOAD URL===========================

    override fun performServerUploadImagePost(file: File, request: UploadImagePostRequest.UploadImagePostParam): Observable<UploadImageResponse> {
        // Multipart upload on okHttpClientFile. "image_post" is the part name the file is sent
        // under, and changing it changes what the server receives.
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/post")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("image_post", file)
            .build()
            .getObjectObservable(UploadImageResponse::class.java)

    }

    /**
     * Sends the file as the "media" part to the upload host.
     */
    override fun performServerUploadMedia(file: File, request: UploadMediaRequest.UploadMediaParam):
            Observable<UploadFileMediaResponse> {
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/media")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("media", file)
            .build()
            .getObjectObservable(UploadFileMediaResponse::class.java)

    }

    /**
     * Sends the file as the "video" part and parses the reply into UploadResponse.
     */
    override fun performServerUploadVideoPost(file: File): Observable<UploadResponse> {
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/video")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setOkHttpClient(okHttpClientFile)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addMultipartFile("video", file)
            .build()
            .getObjectObservable(UploadResponse::class.java)
    }

    /**
     * Chat photos go as the "chat" part and parse into UploadImageChatAttachmentPhotoResponse.
     */
    override fun performServerUploadChatAttachmentPhoto(file: File): Observable<UploadImageChatAttachmentPhotoResponse> {
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/chat")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setOkHttpClient(okHttpClientFile)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addMultipartFile("chat", file)
            .build()
            .getObjectObservable(UploadImageChatAttachmentPhotoResponse::class.java)
    }

    /**
     * Chat audio goes as the "audio" part to its own upload path.
     */
    override fun performServerUploadChatAttachmentAudio(file: File): Observable<UploadImageChatAttachmentAudioResponse> {
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/audio")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("audio", file)
            .build()
            .getObjectObservable(UploadImageChatAttachmentAudioResponse::class.java)
    }

    /**
     * The avatar is sent as the "avatar" part. It shares UploadImageResponse with
     * performServerUploadImagePost.
     */
    override fun performServerUploadImageAvatar(
        file: File,
        request: UploadImageAvatarRequest.UploadImageAvatarParam
    ): Observable<UploadImageResponse> {
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/avatar")
            .addHeaders(getBaseHeader())
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("avatar", file)
            .build()
            .getObjectObservable(UploadImageResponse::class.java)
    }

}
