package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddListMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAddListMediaResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumAddResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProChallengesResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealsResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProEventResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPartnersResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPostsResp
import app.deli.com.snapble.ui.main.frg_share.data.response.SearchAllConversationResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeTotalResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

// Network calls that fetch chat, profile, album and event data and that post,
// put or delete albums and media.
class AppApiHelper(
    private val numThreads: Int,
    private val okHttpClient: OkHttpClient
) : ApiHelper {

    /**
     * Each request adds baseHeader and then tokenHeader, and the response JSON is mapped onto the
     * class passed to getObjectObservable. The page number is sent as its decimal text.
     */
    override fun performServerGetListLastestChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/list")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("page", request.page.toString() + "")
                .build()
                .getObjectObservable(HomeChatResponse::class.java)
    }

    /**
     * This has the same shape and response type as the latest-chat list, differing only in the
     * endpoint.
     */
    override fun performServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/partner")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("page", request.page.toString() + "")
                .build()
                .getObjectObservable(HomeChatResponse::class.java)
    }

    /**
     * Passing the object to addQueryParameter turns its fields into query parameters, so renaming
     * a field of SearchConversation changes the key the server receives.
     */
    override fun performServerGetSearchingAllConversation(param: ChatConversationRequest.SearchConversation): Observable<SearchAllConversationResponse> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/recent")
                .addHeaders(baseHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .addQueryParameter(param)
                .addHeaders(tokenHeader)
                .build()
                .getObjectObservable(SearchAllConversationResponse::class.java)
    }

    /**
     * No query or path parameters are sent here, only the two header sets.
     */
    override fun performServerGetTotalConversation(): Observable<HomeTotalResponse> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/total_rooms")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .build()
                .getObjectObservable(HomeTotalResponse::class.java)
    }

    /**
     * Every field of SearchPostParam becomes a query parameter, as in the search call.
     */
    override fun performServerGetCurrentUserPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/posts")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(request)
                .build()
                .getObjectObservable(MyProPostsResp::class.java)
    }

    /**
     * This takes the same query object as the user's own posts but reads the following feed. Both
     * map to MyProPostsResp.
     */
    override fun performServerGetCurrentUserFollowingPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/following_post")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter(request)
                .build().getObjectObservable(MyProPostsResp::class.java)
    }

    /**
     * The album list takes the page as a plain Int. The minimal variant below reads it from
     * MyProfileRequestParam.
     */
    override fun performServerGetCurrentUserAlbum(page: Int): Observable<MyProAlbumResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/album")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProAlbumResp::class.java)
    }

    /**
     * Only page is read from param, so other fields of MyProfileRequestParam are not sent.
     */
    override fun performServerGetCurrentUserAlbumMin(param: MyProfileRequestParam): Observable<MyProAlbumResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/album_min")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("page", param.page.toString())
                .build()
                .getObjectObservable(MyProAlbumResp::class.java)
    }

    override fun performServerGetUserAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail> {
        // The braces in the URL are placeholders that addPathParameter fills by exact name, so
        // "album_id" and "media_type" must match the keys below. For albumId "42", mediaType 1 and
        // page 2 the request goes to /user/album/42/1?page=2.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/album/{album_id}/{media_type}")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addPathParameter("album_id", param.albumId)
                .addPathParameter("media_type", param.mediaType.toString())
                .addQueryParameter("page", param.page.toString())
                .build()
                .getObjectObservable(ResponseAlbumDetail::class.java)
    }

    /**
     * Latitude and longitude travel as one "location" value joined by a comma, using Kotlin's
     * Double text form. For lat 10.5 and lng 106.7 it is "10.5,106.7", and very small magnitudes
     * print in exponent form such as 1.0E-4.
     */
    override fun performServerGetCurrentUserEvents(lat: Double, lng: Double, page: Int): Observable<MyProEventResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/events")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("location", "$lat,$lng")
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProEventResp::class.java)
    }

    /**
     * Location and page are encoded the same way as for events, for example "10.5,106.7" and "1".
     */
    override fun performServerGetCurrentUserChallenges(lat: Double, lng: Double, page: Int): Observable<MyProChallengesResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/challenges")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("location", "$lat,$lng")
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProChallengesResp::class.java)
    }

    /**
     * Partners are paged by page alone, with no location.
     */
    override fun performServerGetCurrentUserPartners(page: Int): Observable<MyProPartnersResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/partners")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProPartnersResp::class.java)
    }

    /**
     * Only params.page reaches the server, as the "page" query value.
     */
    override fun performServerGetCurrentUserDeals(params: MyProfileRequestParam): Observable<MyProDealsResp> {
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/promotion")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .addQueryParameter("page", params.page.toString())
                .build()
                .getObjectObservable(MyProDealsResp::class.java)
    }

    /**
     * The body comes from Gson serializing the request and then parsing it into a JSONObject, so
     * JSON keys follow the Gson field names of AddAlbumRequest. This call sends no album id in the
     * path.
     */
    override fun performServerPostCurrentUserAddAlbum(param: AddAlbumRequest): Observable<MyProAlbumAddResp> {
        return Rx2AndroidNetworking.post("https://api.mediashare.example/user/my/album")
                .addHeaders(baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(MyProAlbumAddResp::class.java)
    }

    /**
     * The single-media and list-media calls post to the same /user/album/{album_id} URL. Only the
     * body shape and the expected response class tell them apart.
     */
    override fun performServerPostCurrentUserAddMedia(param: AddMediaRequest): Observable<MyProMediaAddResp> {
        return Rx2AndroidNetworking.post("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(baseHeader)
                .addPathParameter("album_id", param.album_id)
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(MyProMediaAddResp::class.java)
    }

    /**
     * The list variant posts to the same path as the single-media call, with album_id taken from
     * the request and the whole request as the body.
     */
    override fun performServerPostCurrentUserAddListMedia(param: AddListMediaRequest): Observable<MyProAddListMediaResp> {
        return Rx2AndroidNetworking.post("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(baseHeader)
                .addPathParameter("album_id", param.album_id)
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(MyProAddListMediaResp::class.java)
    }

    /**
     * This sends an HTTP DELETE with no body, and mediaId fills the {media} placeholder.
     */
    override fun performServerPutDeleteMedia(mediaId: String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.delete("https://api.mediashare.example/user/media/{media}")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .addPathParameter("media", mediaId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * DELETE on the album path with no body. The response only carries the shared CoreResponse
     * fields.
     */
    override fun performServerDeleteAlbum(albumId: String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.delete("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter("album_id", albumId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * This uses the same AddAlbumRequest as album creation. albumId picks the album in the path,
     * and the whole object is also serialized into the body.
     */
    override fun performServerEditAlbum(param: AddAlbumRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addPathParameter("album_id", param.albumId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The post id selects the target in the path, and the full PostNotiParam, including postId, is
     * serialized as the JSON body.
     */
    override fun performServerUpdatNotiPost(param: PostNotiParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.mediashare.example/post/noti_setting/{post_id}")
                .addHeaders(baseHeader)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addPathParameter("post_id", param.postId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }
}
