package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.NotificationRequest
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.DeviceResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.ListRoomResponse
import app.deli.com.snapble.data.network.response.ParentFilterResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Implements ApiHelper with Rx2AndroidNetworking. Every request here runs on the shared
 * okHttpClient and gets its own fixed pool of numThreads threads. Executors.newFixedThreadPool
 * throws IllegalArgumentException when numThreads is zero or negative, so every call needs
 * numThreads >= 1. Network and parse failures reach subscribers through onError, and nothing is
 * sent until the returned Observable is subscribed.
 */
class AppApiHelper (private val numThreads: Int, private val okHttpClient: OkHttpClient) : ApiHelper {

    /**
     * Both page and key are sent on every call. The search key goes out even when it is empty,
     * because nothing here checks it.
     */
    override fun performServerGetListRoom(page: Int, key: String): Observable<ListRoomResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/chat/list_rooms")
            .addHeaders(getBaseHeader())
            .addQueryParameter("page",page.toString())
            .addQueryParameter("search",key)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ListRoomResponse::class.java)
    }

    override fun performServerGetListPlaceHolderAvatar(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/placeholder/avatar")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page",param.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(RegisterNewResponse::class.java)
    }

    /**
     * Pages through cover placeholders. The optional tag narrows the results.
     */
    override fun performServerGetListPlaceHolderCover(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse> {
        val request = Rx2AndroidNetworking.get("https://api.app.example/placeholder/cover")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page",param.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
        // The tag filter is only sent when one is set
        if (!param.tag.isNullOrEmpty()){
            request.addQueryParameter("tag",param.tag)
        }
        return request.build()
            .getObjectObservable(RegisterNewResponse::class.java)
    }

    override fun performServerPostRegisterUpdateAvatar(param: RegisterNewRequest.UpdateAvatarParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/update_avatar")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostRegisterUpdateCover(param: RegisterNewRequest.UpdateCoverParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/update_cover")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The {user_id} placeholder in the URL is filled from getUserIdHeader(userId), so it targets
     * the given user, not the current one.
     */
    override fun performServerGetListMedia(page: Int, userId: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/user/{user_id}/list_media")
            .addHeaders(getBaseHeader())
            .addPathParameter(getUserIdHeader(userId))
            .addQueryParameter("page",page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerPostUpdateSetting(request: UpdateSettingRequest.UpdateSettingParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/update_setting")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Shares its endpoint with performServerPutReadAllNotification. Here "read" carries a single
     * notification id, while the other call sends the literal "all".
     */
    override fun performServerPutReadOneNotification(request: NotificationRequest.NotificationParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/notifications")
            .addHeaders(getBaseHeader())
            .addQueryParameter("read", request.NOTIFICATION_ID)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }


    /**
     * Marks every notification read by sending read=all to the same endpoint used for a single
     * notification.
     */
    override fun performServerPutReadAllNotification(): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/notifications")
                .addHeaders(getBaseHeader())
                .addQueryParameter("read", "all")
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The {user_id} placeholder is filled from getCurrentUserIdHeader, so this call always targets
     * the signed-in user.
     */
    override fun performServerPutUserLanguage(): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/{user_id}/language")
                .addHeaders(getBaseHeader())
                .addPathParameter(getCurrentUserIdHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The follow flag goes into the body as a string, so 1 becomes "1" and 0 becomes "0".
     */
    override fun performServerFollowPartner(partnerId: String, follow:Int): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/follow_partner")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(
                UserRequest.RequestFollowPartner(follow.toString(),partnerId))
            ))
            .addPathParameter(getCurrentUserIdHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Both limit and page are sent as decimal strings; for example, limit 20 and page 2 become
     * limit=20&page=2.
     */
    override fun performServerGetListPartner(limit: Int, page: Int): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/partner/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addQueryParameter("limit",limit.toString())
            .addQueryParameter("page",page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Reads the unread-notification count. This call sends no query or body, only headers.
     */
    override fun performServerGetNumbNotification(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/user/noti_unread")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * The {category_id} placeholder is filled directly from categoryId.
     */
    override fun performServerGetListPartnerByCategory(categoryId: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/partners/category/{category_id}")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addPathParameter("category_id",categoryId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * The keyword goes out as "search" and the category as "cat". Both are sent even when empty.
     */
    override fun performServerSearchPartnerByKeyword(keyword: String,categoryId:String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/partner/search")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addQueryParameter("search",keyword)
            .addQueryParameter("cat",categoryId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListCategoryEvent(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/category/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EventResponse::class.java)

    }

    override fun performServerGetListParentCategoryPartner(): Observable<ParentFilterResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/filter/partner/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ParentFilterResponse::class.java)
    }

    override fun performServerGetListParentCategoryEvent(): Observable<ParentFilterResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/filter/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ParentFilterResponse::class.java)
    }

    override fun performServerGetListCategoryPartner(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/partner/category/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * The body holds only the phone number, wrapped in RequestForgotPassword.
     */
    override fun performServerForgotPassword(phone: String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/forgotPassword")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(
                UserRequest.RequestForgotPassword(phone)
            )))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Both password fields go into the body exactly as given. They are not compared with each
     * other before sending.
     */
    override fun performServerResetPassword(
        phone: String,
        code: String,
        newPassword: String,
        confirmPassword: String,
    ): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/resetPassword")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(
                UserRequest.RequestResetPassword(phone, code, newPassword, confirmPassword)
            )))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Registers the device. Only the base headers go with this call, and no token header is added.
     * DeviceTokenParam takes the id first and the token second, the reverse of this method's
     * parameter order.
     */
    override fun performServerUpdateFirebase(deviceToken: String, deviceId: String): Observable<DeviceResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/device")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.DeviceTokenParam(deviceId, deviceToken))))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DeviceResponse::class.java)
    }
}
