package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.FollowResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.ui.login.data.VerifyCodeForgotPwdResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.util.constants.AppConstants
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Builds every backend call on the injected OkHttpClient and returns the parsed response as an
 * Observable. numThreads sets the size of the fixed pool that each request gets as its executor.
 * Calls that need a session add getTokenHeader() next to baseHeader.
 */
class AppApiHelper @Inject
constructor(private val okHttpClient: OkHttpClient, private val numThreads: Int) : ApiHelper {

    //region User
    override fun performServerGetUserDetail(userId : String): Observable<LoginResponse> {
        // The early return ends the method with an empty Observable when there is no token or
        // userId is blank. It completes without emitting, so subscribers see onComplete but never
        // onNext.
        val token = if (AppConstants.currentUserToken.isNullOrEmpty() || userId.isBlank())
            return Observable.empty()
        else if (userId == AppConstants.currentUserUUID)
            performServerGetUserDetail()
        else {
            // The {user_id} placeholder is filled by addPathParameter with the value from
            // getUserIdHeader(userId).
            Rx2AndroidNetworking.get("https://api.backend.example/user/profile/{user_id}")
                    .addHeaders(baseHeader)
                    .setOkHttpClient(okHttpClient)
                    .addHeaders(getTokenHeader())
                    .addPathParameter(getUserIdHeader(userId))
                    .setExecutor(Executors.newFixedThreadPool(numThreads))
                    .build().getObjectObservable(LoginResponse::class.java)
        }
        return token
    }

    override fun performServerGetUserDetail(): Observable<LoginResponse> {
        // Both a token and the current UUID must be present. Otherwise the result is the same
        // empty, completing Observable as in the overload above.
        val token = if (AppConstants.currentUserToken.isNullOrEmpty() || AppConstants.currentUserUUID.isNullOrBlank())
            Observable.empty()
        else {
            Rx2AndroidNetworking.get("https://api.backend.example/user/my/profile")
                    .addHeaders(baseHeader)
                    .setOkHttpClient(okHttpClient)
                    .addHeaders(getTokenHeader())
                    .setExecutor(Executors.newFixedThreadPool(numThreads))
                    .build().getObjectObservable(LoginResponse::class.java)
        }
        return token
    }

    // The request object is serialized by Gson into a JSON body. The {user_id} path segment comes
    // from getCurrentUserIdHeader(), so this always targets the current user's profile.
    override fun performServerUpdateUserDetail(avatar: UploadImageResponse?, request : UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        return Rx2AndroidNetworking.put("https://api.backend.example/user/profile/{user_id}")
                .addHeaders(baseHeader)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter(getCurrentUserIdHeader())
                .build().getObjectObservable(LoginResponse::class.java)
    }

    // Same endpoint and path parameter as the update above, but the fields of request are sent
    // through addBodyParameter as body parameters, not as a JSON body.
    override fun performServerUpdateUserDetailNoneAvatar(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        return Rx2AndroidNetworking.put("https://api.backend.example/user/profile/{user_id}")
            .addHeaders(baseHeader)
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addBodyParameter(request)
            .addPathParameter(getCurrentUserIdHeader())
            .build().getObjectObservable(LoginResponse::class.java)
    }

    // Both branches post the same phone body. They differ only in whether the token header is
    // attached, which depends on whether a token is currently stored.
    override fun performServerSendCodeToPhone(phone : String): Observable<CoreResponse> {
        return if (AppConstants.currentUserToken.isNullOrEmpty())
            Rx2AndroidNetworking.post("https://api.backend.example/user/sendCode")
                    .addHeaders(baseHeader)
                    .setOkHttpClient(okHttpClient)
                    .setExecutor(Executors.newFixedThreadPool(numThreads))
                    .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhoneCode(phone = phone))))
                    .build().getObjectObservable(CoreResponse::class.java)
        else Rx2AndroidNetworking.post("https://api.backend.example/user/sendCode")
                .addHeaders(baseHeader)
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhoneCode(phone = phone))))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    // The body is phone plus code. The same RequestVerifyPhone shape is also sent to the
    // forgot-password verification endpoint below.
    override fun performServerVerifyPhone(phone : String,code : String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.backend.example/user/verifyCode")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhone(phone = phone, code = code))))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerVerifyCodeForgotPwd(phone: String, code: String): Observable<VerifyCodeForgotPwdResponse> {
        return Rx2AndroidNetworking.post("https://api.backend.example/user/verifyForgotPassword")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhone(phone = phone, code = code))))
                .build().getObjectObservable(VerifyCodeForgotPwdResponse::class.java)
    }

    // follow is converted to its decimal string, so 1 is sent as "1" in the JSON body.
    override fun performServerFollowUser(follow : Int,otherId : String) : Observable<FollowResponse>{
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/follow")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowUser(otherId = otherId, follow = follow.toString()))))
                .build().getObjectObservable(FollowResponse::class.java)
    }
    
//endregion

    override fun performServerLoginFacebook(accessToken: String, email: String, deviceToken : String, deviceId : String): Observable<LoginResponse> {
        // No token header is added, since this call is how a LoginResponse is obtained. The body
        // carries only accessToken and email.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/auth/facebook")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestLoginFacebook(accessToken = accessToken, email = email))))
                .build().getObjectObservable(LoginResponse::class.java)
    }

    override fun performServerLoginGoogle(code: String, deviceToken: String,deviceId: String): Observable<LoginResponse> {
        // Like the Facebook login, this sends no token header. The body carries only code.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/auth/google")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestLoginGoogle(code = code))))
                .build().getObjectObservable(LoginResponse::class.java)
    }
    //region Follow

    override fun performServerGetListFollowing(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        // The fields of the search object are turned into query parameters by
        // addQueryParameter(request).
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/following")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addQueryParameter(request)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/followers")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addQueryParameter(request)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    // limit and page go out as decimal strings. For example, limit 20 and page 2 become
    // ?limit=20&page=2.
    override fun performServerGetListRequestFollowing(limit: Int,page: Int): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/follow_request")
                .addHeaders(baseHeader)
                .addQueryParameter("limit",limit.toString())
                .addQueryParameter("page",page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListRequestFollowers(limit: Int,page: Int): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/my_follow_request")
                .addHeaders(baseHeader)
                .addQueryParameter("limit",limit.toString())
                .addQueryParameter("page",page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    // param is serialized by Gson into the JSON body. Accept and reject share the
    // RequestFollowParam shape.
    override fun performServerPostAcceptRequestFollow(param: UserRequest.RequestFollowParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/accept_follow_request")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostRejectRequestFollow(param: UserRequest.RequestFollowParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/reject_follow_request")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    // userId may be null. Gson skips null fields by default, so a null id posts an empty JSON
    // object {}.
    override fun performServerPostCancelRequestFollow(userId: String?): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/cancel_follow_request")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowParam(userId = userId))))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    // Same body construction as the cancel call. A null userId likewise yields {}.
    override fun performServerPostUnFollow(userId: String?): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/unfollow")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowParam(userId = userId))))
                .build().getObjectObservable(CoreResponse::class.java)
    }
    //endregion

    override fun performServerGetSearchMember(search: String): Observable<EventResponse> {
        // search is passed unchanged as the single "search" query parameter.
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/search_user")
                .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("search", search)
                .build().getObjectObservable(EventResponse::class.java)
    }

}
