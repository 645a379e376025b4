package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.ShareLinkResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.FavoriteLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.SearchPlaceLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest
import app.deli.com.snapble.ui.main.my_profile_notification.data.response.MyProfileNotificationsResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response.BlockListResponse
import app.deli.com.snapble.ui.main.search_user.data.request.SearchUserRequest
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserResponse
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse

import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking

import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Each method builds one request with Rx2AndroidNetworking and returns an Observable that parses
 * the JSON response into the given class. The builder only records values until build(), so the
 * differing order of builder calls between methods has no effect on the request.
 */
class AppApiHelper : ApiHelper {

    /**
     * The same client and thread count are passed to every request built in this class.
     */
    private val okHttpClient: OkHttpClient?
    private val numThreads: Int
    /**
     * The body is the Gson serialization of param, wrapped in a JSONObject. The param's serialized
     * field names become the JSON keys the server receives.
     */
    override fun performServerPutUpdateMyPhone(param: AccountSettingRequest.UpdatePhoneParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.example/user/my/phone")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The object form of addQueryParameter turns param's fields into query pairs. Renaming a field
     * in SearchPlaceLocationParam changes the query key that is sent.
     */
    override fun performServerGetSearchingSuggestionPlaceLocation(param: SearchPlaceLocationRequest.SearchPlaceLocationParam): Observable<SearchPlaceLocationResponse> {
        return Rx2AndroidNetworking.get("https://maps.googleapis.com/maps/api/place/textsearch/json")
            .addHeaders(baseHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .addHeaders(tokenHeader)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SearchPlaceLocationResponse::class.java)
    }

    /**
     * The request carries only the two header sets, with no query or body.
     */
    override fun performServerGetListFavoriteLocation(param: ModifiedFavoriteRequest.GetListFavoriteParam): Observable<FavoriteLocationResponse> {
        return Rx2AndroidNetworking.get("https://api.example/explore/near_by/favorite_location")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(FavoriteLocationResponse::class.java)
    }

    /**
     * The object form of addPathParameter fills {uuid} from param's field of the same name. That
     * field must stay named uuid for the placeholder to be replaced.
     */
    override fun performServerDeleteFavoriteLocation(param: ModifiedFavoriteRequest.ModifiedFavoriteParam): Observable<FavoriteLocationResponse> {
        return Rx2AndroidNetworking.delete("https://api.example/explore/near_by/favorite_location/{uuid}")
                .addHeaders(baseHeader)
                .addPathParameter(param)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(FavoriteLocationResponse::class.java)
    }

    override fun performServerPostAddNewFavoriteLocation(param: ModifiedFavoriteRequest.AddNewFavoriteParam): Observable<FavoriteLocationResponse> {
        return Rx2AndroidNetworking.post("https://api.example/explore/near_by/favorite_location")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(FavoriteLocationResponse::class.java)
    }

    /**
     * This uses the same param type and query mapping as the universe list below. The two differ
     * only in the path, which ends in /explore there.
     */
    override fun performServerGetListNotificationsYourPlanet(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/notifications")
            .addHeaders(baseHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .addQueryParameter(request)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyProfileNotificationsResponse::class.java)
    }

    override fun performServerGetListNotificationsUniverse(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/notifications/explore")
            .addHeaders(baseHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .setOkHttpClient(okHttpClient)
            .addQueryParameter(request)
            .build()
            .getObjectObservable(MyProfileNotificationsResponse::class.java)
    }

    /**
     * The id is passed by name here, so the placeholder and the key must match exactly.
     */
    override fun performServerDeleteNotifications(request: NotificationsRequest.NotificationsParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.delete("https://api.example/user/notifications/{notification_id}")
            .addHeaders(baseHeader)
            .addPathParameter("notification_id", request.notification_id)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetListBlock(): Observable<BlockListResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/block/list")
            .addHeaders(baseHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(BlockListResponse::class.java)
    }

    /**
     * Unlike the other requests, this one adds only baseHeader and is queued at Priority.HIGH.
     */
    override fun performServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam): Observable<ShareLinkResponse> {
        return Rx2AndroidNetworking.post("https://api.example/user/my/share_link")
            .addHeaders(baseHeader)
            .setPriority(Priority.HIGH)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(ShareLinkResponse::class.java)
    }

    /**
     * The response is parsed as LoginResponse rather than CoreResponse, so callers get the same
     * shape a login returns.
     */
    override fun performServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        return Rx2AndroidNetworking.put("https://api.example/user/my/profile")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter(currentUserIdHeader)
            .build()
            .getObjectObservable(LoginResponse::class.java)
    }

    /**
     * {uuid} is filled explicitly from request.uuid.
     */
    override fun performServerGetPromotionCode(request: ProfileCodeRequest.ProfileCodeParam): Observable<MyPromoCodeResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/my/promotion/code/{uuid}")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .build()
            .getObjectObservable(MyPromoCodeResponse::class.java)
    }

    /**
     * The page number is sent as its decimal string, for example page 2 becomes "page=2". This
     * uses the same parameters as the followings request below, and only the last path segment
     * differs.
     */
    override fun performServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/{user_id}/followers")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addPathParameter("user_id", request.userId)
            .addQueryParameter("search", request.search)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * This mirrors the followers request, with "following" as the last path segment.
     */
    override fun performServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/{user_id}/following")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addPathParameter("user_id", request.userId)
            .addQueryParameter("search", request.search)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * The page and search text are sent as query pairs, and there is no path placeholder.
     */
    override fun performServerGetListSearchUserNewsFeed(request: SearchUserRequest.SearchUserParam): Observable<SuggestUserResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/suggest/friend")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("search", request.search)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(SuggestUserResponse::class.java)
    }

    /**
     * The object form of addPathParameter fills {user_id} from request's serialized fields. Only
     * page is added as a query pair, so search is not sent on this path.
     */
    override fun performServerGetListSearchUserOtherProfile(request: SearchUserRequest.SearchUserParam): Observable<SuggestUserResponse> {
        return Rx2AndroidNetworking.get("https://api.example/user/suggest/friend/{user_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(SuggestUserResponse::class.java)
    }

    /**
     * The body is request serialized by Gson, and its field names become the JSON keys.
     */
    override fun performServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.example/chat/conversation/create_chat")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * All three placeholders, {target_type}, {target_id} and {last_time}, are filled from
     * request's serialized fields by name. Each name must match a field of
     * MessageHistoryConversation, and page is sent separately as a query pair.
     */
    override fun performServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation): Observable<HomeChatResponse> {
        return Rx2AndroidNetworking.get("https://api.example/chat/message/history/{target_type}/{target_id}/{last_time}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(HomeChatResponse::class.java)
    }

    /**
     * This is built the same way as unpin below, and the two differ only in the final path
     * segment.
     */
    override fun performServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.example/chat/conversation/pin")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * This mirrors the pin request, with "unpin" as the last path segment.
     */
    override fun performServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.example/chat/conversation/unpin")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }
}
