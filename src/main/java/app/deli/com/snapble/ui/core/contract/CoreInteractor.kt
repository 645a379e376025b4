/*
 * Serves as an open base interactor behind ICoreInteractor, joining an injected PreferenceHelper
 * for cached user, device and search state with an ApiHelper for server calls. Session state is
 * split across several stores: preferenceHelper holds the token, name, phone, chat pair and device
 * data, EasySharedPreference holds the user id, AppConstants keeps in-memory copies, and the
 * default Realm is emptied at full logout. iCachedInfoUser writes a session, isUserLogged checks
 * the token and then the id and pushes the id into AppConstants, and performUserLogout and
 * iClearDataUser undo the session to two different depths. Most remaining methods hand back
 * apiHelper's Observable unchanged, while iGetErrorMessage and iGetErrorCode turn an ANError's
 * JSON body into text or a code. Both helpers must be set before use, either by the two-argument
 * constructor or by a subclass after the empty one.
 */
package app.deli.com.snapble.ui.core.contract

import app.deli.com.snapble.data.network.ApiHelper
import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.ChangePasswordRequest
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.IndexingRequest
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.ListMapEventRequest
import app.deli.com.snapble.data.network.param.ListPostByEventIdRequest
import app.deli.com.snapble.data.network.param.NotificationRequest
import app.deli.com.snapble.data.network.param.SearchEventRequest
import app.deli.com.snapble.data.network.param.SearchFriendRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.param.UploadImagePostRequest
import app.deli.com.snapble.data.network.param.UploadMediaRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.detail_post.PostReactRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.DeviceResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.FollowResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ImageResponse
import app.deli.com.snapble.data.network.response.LastestMessageThreadResponse
import app.deli.com.snapble.data.network.response.ListLocationResponse
import app.deli.com.snapble.data.network.response.ListSuggestionFriendResponse
import app.deli.com.snapble.data.network.response.ListThreadResponse
import app.deli.com.snapble.data.network.response.ListUserVotedResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.MyMediaImageResponse
import app.deli.com.snapble.data.network.response.ParentFilterResponse
import app.deli.com.snapble.data.network.response.ShareLinkResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentAudioResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.detail.ListDetailPostResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.home.SearchingSuggestionResponse
import app.deli.com.snapble.data.network.response.home.TypeSearchingResponse
import app.deli.com.snapble.data.preferences.AppPreferenceHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.main.add_member.data.response.MembersResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.SearchPlaceLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListSubCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchResponse
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddListMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAddListMediaResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.ui.main.frg_share.data.response.SearchAllConversationResponse
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChatResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonResponse
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.response.SingleDetailChatResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.CommonReactDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ReactPostDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.RelatedPostResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLinkResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.androidnetworking.error.ANError
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.realm.Realm

import java.io.File
import java.lang.reflect.Type
import java.util.UUID

/**
 * Base interactor giving access to the local preferences and the server API.
 * */
open class CoreInteractor : ICoreInteractor {
    /**
     * Backing store for the cached user, device, setting and search data read below. It is
     * lateinit, so any method that reads it before it is assigned throws
     * UninitializedPropertyAccessException instead of returning a default.
     */
    protected lateinit var preferenceHelper: PreferenceHelper
    /**
     * Source of the server Observables returned below, also lateinit. Kotlin already generates a
     * JVM getter named getApiHelper for this property, which is why the function of the same
     * Kotlin name below needs a different JVM name to avoid a signature clash.
     */
    protected lateinit var apiHelper: ApiHelper

    // Subclasses read the helper either as apiHelper or through getApiHelper().
    @JvmName("apiHelperOf")
    protected fun getApiHelper(): ApiHelper = apiHelper

    /**
     * Assigns both helpers at once, so every method in the class can be called right after
     * construction.
     */
    constructor(preferenceHelper: PreferenceHelper, apiHelper: ApiHelper) {
        this.preferenceHelper = preferenceHelper
        this.apiHelper = apiHelper
    }

    /**
     * Leaves both lateinit helpers unassigned. A subclass using this constructor must set
     * preferenceHelper and apiHelper itself before calling any inherited method that touches them;
     * only iGetUserId, getUUID and the methods returning Observable.empty() work without them.
     */
    constructor()

    /**
     * The base version returns Observable.empty(), which completes at once without emitting
     * anything. A subscriber therefore gets onComplete but never an Int from this class.
     */
    override fun iCheckItemChatExistedLocal(idChat: String?): Observable<Int> {
        return Observable.empty()
    }

    /**
     * Serializes the whole list into one JSON array string and hands it to preferenceHelper under
     * the given keyword type. An empty list becomes the text [], which iGetListLastSearchKeyword
     * reads back as an empty list rather than through its empty-string branch.
     */
    override fun iCacheListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD, list: List<String>) {
        // Example: listOf("cafe", "park") is stored as ["cafe","park"], and reading the same type
        // back gives the two strings in the same order.
        val myJson = Gson().toJson(list)
        preferenceHelper.saveLastSearchKeyword(type, myJson)
    }

    /**
     * Reverses iCacheListLastSearchKeyword for the same type. A missing or empty stored string
     * yields an empty list without calling Gson; anything else is parsed as a JSON array of
     * strings.
     */
    override fun iGetListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD): List<String> {
        val jsonResult = preferenceHelper.getLastSearchKeyword(type)

        if (jsonResult.isNullOrEmpty()) {
            return listOf()
        } else {
            // The TypeToken is needed because List<String> loses its element type at runtime.
            // Without it Gson could not be told which kind of list to build.
            val listType: Type = object : TypeToken<List<String?>?>() {}.type
            // Stored text that is not valid JSON makes Gson throw JsonSyntaxException. Nothing
            // here catches it, so the exception reaches the caller.
            return Gson().fromJson<List<String>>(jsonResult, listType)
        }
    }

    /**
     * @iGetNumbNotification
     * Get the number of notifications from the server.
     * */
    override fun iGetNumbNotification(): Observable<EventResponse> {
        // Returned as is from apiHelper, like the other server calls below. Nothing in this class
        // subscribes, chooses threads or maps errors, so the caller owns the subscription. For an
        // ANError failure, the caller can turn it into text with iGetErrorMessage or into a code
        // with iGetErrorCode.
        return apiHelper.performServerGetNumbNotification()
    }

    /**
     *  @iUpdateFirebase
     *  Update the firebase token on the server.
     *  @param deviceToken is the token.
     *  @param deviceId id of device.
     * */
    override fun iUpdateFirebase(deviceToken: String, deviceId: String): Observable<DeviceResponse> {
        // The token comes first and the device id second, the same order as apiHelper expects.
        // iGetCachedFirebaseToken is the method in this class that creates a device id when none
        // is stored.
        return apiHelper.performServerUpdateFirebase(deviceToken, deviceId)
    }

    /**
     * Store device ID locally.
     * @param deviceId is ID of device.
     */
    override fun iCacheDeviceId(deviceId: String) {
        // iGetCachedFirebaseToken also writes this value, but it only generates a new id when the
        // stored one is null. An id set here therefore survives later calls there.
        preferenceHelper.setDeviceId(deviceId)
    }

    /**
     * Get device ID locally
     * @return device ID.
     */
    override fun iGetDeviceId(): String? {
        // May return null when nothing has been stored yet. iGetCachedFirebaseToken treats that
        // null as the signal to generate and store a random id.
        return preferenceHelper.getDeviceId()
    }

    /**
     * Get device Token locally
     * @return token of device.
     */
    override fun iGetDeviceToken(): String? {
        // Reads the token that iCachedFirebaseToken saves. The in-memory copy in AppConstants is
        // refreshed only by iGetCachedFirebaseToken, not by this getter.
        return preferenceHelper.getTokenFirebase()
    }

    /**
     * Cache the phone of the current user.
     * @param userPhone

     */
    override fun iCacheUserPhone(userPhone: String) {
        // Two copies of the phone are kept, one in AppConstants and one through preferenceHelper.
        // iGetUserPhone reads only the preference copy, so both must be written here or they drift
        // apart.
        AppConstants.updateCurrentUserPhone(userPhone)
        Log.d("TEST", "iCacheUserPhone $userPhone")
        preferenceHelper.setCurrentPhone(userPhone)
    }

    /**
     * Reads the name stored by iCachedInfoUser through preferenceHelper. The in-memory copy that
     * iCachedInfoUser puts into AppConstants is not consulted here.
     */
    override fun iGetUserFullname(): String? {
        return preferenceHelper.getCurrentName()
    }

    /**
     * Returns whatever iCacheUserPhone last stored. iCachedInfoUser fills it from its username
     * argument, not from a separate phone field.
     */
    override fun iGetUserPhone(): String? {
        return preferenceHelper.getCurrentPhone()
    }

    /**
     * Get code in Setting Ghost locally
     * @return the stored ghost setting value.
     */
    override fun iGetGhostSetting(): Int {
        // Returns the raw Int from preferences. This class gives the values no meaning and does no
        // range check on them.
        return preferenceHelper.getGhostSetting()
    }

    /**
     *  Store code in Setting Ghost locally
     *  @param show value to show/hide online status.
     */
    override fun iCacheGhostSetting(show: Int) {
        // Stores the value unchanged, so any Int is accepted. iGetGhostSetting later returns
        // exactly what was written here.
        preferenceHelper.setGhostSetting(show)
    }


    /**
     * Get messages on http responses.
     * @return message of the error body, or the network error message.
     */
    override fun iGetErrorMessage(error: ANError): String {
        // The body text of the failed request. It is null when the failure carried no body, and
        // that null decides which branch below runs.
        val errorBody = error.errorBody

        if (errorBody == null) {
            // Without a body, both branches return AppConstants.urlErrorNetwork, so the error's
            // own message text never reaches the caller.
            return if (error.message == null) {
                AppConstants.urlErrorNetwork
            } else {
                AppConstants.urlErrorNetwork
            }
        } else {
            val gsonBuilder = GsonBuilder()
            // Only fields of CoreResponse marked @Expose are filled. A field without that
            // annotation keeps its default even when the JSON contains it.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            val gson = gsonBuilder.create()
            var pojo: CoreResponse? = null

            try {
                // Parses the body as a CoreResponse. Example: a body of {"message":"Invalid
                // phone"} returns Invalid phone if message is an exposed field, while {"code":3}
                // with no message falls back to the network error text.
                pojo = gson.fromJson(errorBody, CoreResponse::class.java)
                // If parsing gives null, the !! throws NullPointerException. The catch below turns
                // that into the same fallback text as a malformed body.
                return pojo!!.message ?: AppConstants.urlErrorNetwork
            } catch (e: Exception) {
                // Catches any exception from parsing or the null check, so the method always
                // returns a string and never throws on a bad body.
                return AppConstants.urlErrorNetwork
            }
        }

    }

    /**
     * Get Error Code
     * @input get error via HTTP when call API Failed.
     */
    override fun iGetErrorCode(error: ANError): Int {
        // Uses the same body source as iGetErrorMessage. Each of the two methods parses the body
        // separately, so a caller that needs both the text and the code parses it twice.
        val errorBody = error.errorBody

        if (errorBody == null) {
            // Without a body, the error's message text is searched for the exception name.
            // Example: a message of java.net.SocketTimeoutException: timeout yields the
            // API_ERROR_SOCKET_TIMEOUT code, while a null or any other message yields the
            // API_ERROR code.
            return if (error.message != null && error.message!!.contains("SocketTimeoutException")) {
                AppConstants.CodeActionActivityResult.API_ERROR_SOCKET_TIMEOUT.code
            } else {
                AppConstants.CodeActionActivityResult.API_ERROR.code
            }
        } else {
            val gsonBuilder = GsonBuilder()

            // Uses the same Gson setup as iGetErrorMessage, so the code is only read from the body
            // if it is an @Expose field.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()

            val gson = gsonBuilder.create()

            var pojo: CoreResponse? = null

            try {
                pojo = gson.fromJson(errorBody, CoreResponse::class.java)

                // Returns the code the server put in the body. A body that parses to null throws
                // at the !! and falls through to the API_ERROR code below.
                return pojo!!.code
            } catch (e: Exception) {
                // Any parse failure maps to the generic API_ERROR code. Callers can therefore
                // always compare the result against CodeActionActivityResult values.
                return AppConstants.CodeActionActivityResult.API_ERROR.code
            }

        }

    }

    /**
     * Get token of user to auth API
     * @return token.
     */
    override fun iGetUserToken(): String? {
        // This token is the first thing isUserLogged checks. performUserLogout blanks it, which
        // alone is enough to make isUserLogged return false.
        return preferenceHelper.getAccessToken()
    }

    /**
     * Both iCachedInfoUser and iCachedXmppUser write this value, so the one that ran last
     * determines what is returned.
     */
    override fun iGetJid(): String? {
        return preferenceHelper.getJid()
    }

    /**
     * The two writers in this class always set credentials together with the jid, so the pair
     * comes from the same call.
     */
    override fun iGetCredentials(): String? {
        return preferenceHelper.getCredentials()
    }

    /**
     * The user id is kept in EasySharedPreference under KEY_GET_CURRENT_USERID, not in
     * preferenceHelper. When no id is stored, the blank default comes back, and isUserLogged
     * treats that as logged out.
     */
    override fun iGetUserId(): String? {
        return EasySharedPreference.getString("KEY_GET_CURRENT_USERID", "")
    }

    /**
     * Stores a logged-in user's session in one call. The values go to different stores, so each
     * must be read back through its own getter: iGetUserId for uuid, iGetUserToken for token, and
     * iGetJid and iGetCredentials for the chat pair.
     */
    override fun iCachedInfoUser(
        uuid: String,
        token: String,
        fullname: String,
        username: String?,
        jid: String?,
        credentials: String?,
        avatar: String?
    ) {
        // This key must stay identical to the one read in iGetUserId. Otherwise isUserLogged would
        // find no id and report logged out even with a valid token.
        EasySharedPreference.putString("KEY_GET_CURRENT_USERID", uuid)

        // The token written here is the value isUserLogged checks first.
        preferenceHelper.setAccessToken(token)
        preferenceHelper.setCurrentName(fullname)
        // The session reads the name from memory first, so the new user's name goes there too.
        AppConstants.updateCurrentUserName(fullname)
        // The nullable jid, credentials and avatar go to the setters unchanged. Unlike username, a
        // null in any of them is not skipped.
        preferenceHelper.setJid(jid)
        preferenceHelper.setCredentials(credentials)
        preferenceHelper.setCurrentUserAvatar(avatar)

        // username is stored as the current phone through iCacheUserPhone, in memory as well. A
        // null username keeps the previously cached phone.
        if (username != null) {
            iCacheUserPhone(username)
        }
    }

    /**
     * Rewrites only the jid and credentials pair and leaves the token, name, phone, avatar and
     * user id untouched.
     */
    override fun iCachedXmppUser(jid: String?, credentials: String?) {
        preferenceHelper.setJid(jid)
        preferenceHelper.setCredentials(credentials)
    }

    /**
     * Performs a full local wipe: in-memory auth state in AppConstants, the EasySharedPreference
     * store, preferenceHelper's user info, every object in the default Realm, and LocalConstant's
     * logout state. performUserLogout, by contrast, only blanks the token and email.
     */
    override fun iClearDataUser() {
        /** Clear Constant. */
        AppConstants.resetAuthentication()
        // This store holds the user id that iGetUserId reads, so it is cleared together with
        // preferenceHelper's user info.
        EasySharedPreference.clear()

        preferenceHelper.clearUserInfo() // Clean user info.

        // deleteAll inside executeTransaction removes the objects of every model class in the
        // default Realm, not only user data. The use block closes the Realm instance afterwards,
        // even if the transaction throws.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }

        LocalConstant.clearLogout()
    }

    /**
     * Only asks the server to send a code to the phone. Checking the code the user types is done
     * by iSendVerifyPhone, which takes the same phone plus that code.
     */
    override fun iSendVerifyCode(phone: String): Observable<CoreResponse> {
        return apiHelper.performServerSendCodeToPhone(phone)
    }

    /**
     * Check User is login or not.
     * @return true or false.
     */
    override fun isUserLogged(): Boolean {
        // Returns false at the first missing piece. Example: a null or blank token returns false
        // without reading the id; token abc with a blank id gives false; token abc with id u1 sets
        // the current UUID to u1 and returns true.
        val authToken = iGetUserToken() ?: return false

        if (authToken.isNotBlank()) {
            val uuid = iGetUserId() ?: return false

            if (uuid.isNotBlank()) {
                // A successful check has a side effect: the in-memory current UUID is set from the
                // stored id, so later readers of AppConstants see it.
                AppConstants.updateCurrentUserUUID(uuid)
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * Blanks only the token and email, so the name, phone, jid, credentials, user id and Realm
     * data all stay. Because the token is blank afterwards, isUserLogged returns false.
     * iClearDataUser is the full wipe.
     */
    override fun performUserLogout() {
        preferenceHelper.setAccessToken("")
        preferenceHelper.setCurrentUserEmail("")
    }

    override fun itServerGetAllNormalEvent(
        limit: Int,
        page: Int,
        latitude: Double,
        longitude: Double
    ): Observable<EventResponse> {
        // The latitude and longitude are wrapped in a LocationMap inside IndexingParam, together
        // with limit and page.
        return apiHelper.performServerGetNormalEvent("",
            IndexingRequest.IndexingParam(limit, page, ListMapEventRequest.LocationMap(latitude, longitude))
        )
    }

    override fun iGetJoinedHistories(
        page: Int,
        userId: String
    ): Observable<EventResponse> {
        // The arguments are swapped relative to this method: apiHelper takes userId first and page
        // second.
        return apiHelper.performServerGetHistoriesEvents(userId, page)
    }

    override fun iSendListForVotingPost(request: ListForVotingRequest.ListForVotingParam): Observable<EventResponse> {
        return apiHelper.performServerVote(request)
    }

    override fun iSendSharingPost(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharing
    ): Observable<CoreResponse> {
        // The five iSendSharing methods all take type and on the same way and return CoreResponse.
        // They differ only in the param class and the apiHelper call.
        return apiHelper.performServerSendSharing(type, on, param)
    }

    override fun iSendSharingEventId(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingEvent
    ): Observable<CoreResponse> {
        return apiHelper.performServerSendSharingEvent(type, on, param)
    }

    override fun iGetPromotionByCategory(categoryId: String): Observable<EventResponse> {
        return apiHelper.performServerGetListPromotionByCategory(categoryId)
    }

    override fun iGetListUserVotedPost(
        postId: String,
        page: Int
    ): Observable<ListUserVotedResponse> {
        return apiHelper.performServerGetListUsersVotedPost(postId, page)
    }

    override fun iGetDetailPostByUserId(
        postId: String,
        userId: String
    ): Observable<EventResponse> {
        return apiHelper.performServerGetPostDetail(postId, userId)
    }

    override fun iGetListTopUserVotedEvent(
        userId: String,
        limit: Int,
        page: Int
    ): Observable<EventResponse> {
        return apiHelper.performServerGetListUserVotedEvent(userId, limit, page)
    }

    override fun iGetListHeaderVotingEvent(limit: Int, page: Int): Observable<EventResponse> {
        // Only limit and page are given, by name, so every other SearchEventParam field keeps its
        // declared default. The call goes to performServerSearchEvents, not to the keyword search
        // used by iSearchEventByKeyword.
        return apiHelper.performServerSearchEvents(SearchEventRequest.SearchEventParam(limit = limit, page = page))
    }

    override fun iSearchEventByKeyword(
        keyword: String,
        limit: Int,
        page: Int,
        categoryId: String
    ): Observable<EventResponse> {
        // The positional arguments rely on SearchEventParam declaring keyword, limit, page and
        // categoryId in that order. If that class reordered its fields, values of the same type,
        // such as limit and page, would swap without any compile error.
        return apiHelper.performServerSearchEventsByKeyword(
            SearchEventRequest.SearchEventParam(
                keyword,
                limit,
                page,
                categoryId
            )
        )
    }

    override fun iServerGetSearchingPromotion(
        page: Int,
        search: String
    ): Observable<EventResponse> {
        return apiHelper.performServerGetSearchingPromotion(page, search)
    }

    override fun iCachedFirebaseToken(newToken: String) {
        // Only persists the token. AppConstants keeps its old value until iGetCachedFirebaseToken
        // copies the stored token in.
        preferenceHelper.saveTokenFirebase(newToken)
    }

    /**
     * Despite the name, this returns nothing. It copies the stored Firebase token into
     * AppConstants and makes sure a device id is stored.
     */
    override fun iGetCachedFirebaseToken() {
        // update on AppConstants object.
        AppConstants.updateCurrentDeviceToken(preferenceHelper.getTokenFirebase())
        val deviceId = preferenceHelper.getDeviceId()
        Log.d("DEVICE_ID", "iGetCachedFirebaseToken deviceId= " + deviceId)
        // Only null triggers a new id. A stored id, even a blank one, is written back unchanged,
        // while null gets a fresh value from getUUID, so the id stays stable across calls once it
        // is set.
        val localDeviceId = deviceId ?: getUUID()
        preferenceHelper.setDeviceId(localDeviceId)
    }

    /**
     * @getUUID
     *
     * @return a random UUID string.
     * */
    fun getUUID(): String {
        // Returns a new version 4 random UUID on each call, in the 36-character hyphenated text
        // form. Nothing in this method stores the value.
        return UUID.randomUUID().toString()
    }

    override fun iGetListVotingEventsChild(
        eventId: String?,
        limit: Int,
        page: Int,
        search: String,
        isDetail: Int
    ): Observable<EventResponse> {
        // ListPostByEventIdParam takes limit, page, isDetail and search in that order, which
        // differs from this method's order of search before isDetail. eventId may be null and is
        // passed on as is.
        return apiHelper.performServerGetListPostByEventId(
            eventId,
            ListPostByEventIdRequest.ListPostByEventIdParam(limit, page, isDetail, search)
        )
    }

    override fun iServerGetListAllNormalEvent(
        categoryId: String,
        request: IndexingRequest.IndexingParam
    ): Observable<EventResponse> {
        return apiHelper.performServerGetAllNormalEvent(categoryId, request)
    }

    override fun iPerformServerChangePassword(request: ChangePasswordRequest.ChangePasswordParam): Observable<CoreResponse> {
        return apiHelper.performServerChangePassword(request)
    }

    override fun iServerPostAcceptRequestFollow(userId: String?): Observable<CoreResponse> {
        // Wraps the id in a RequestFollowParam. iServerAcceptRequest reaches the same apiHelper
        // call with a param the caller has already built.
        return apiHelper.performServerPostAcceptRequestFollow(UserRequest.RequestFollowParam(userId))
    }

    override fun iServerPostRejectRequestFollow(userId: String?): Observable<CoreResponse> {
        // Same wrapping as accept. iServerRejectRequest is the entry point that takes a ready-made
        // param.
        return apiHelper.performServerPostRejectRequestFollow(UserRequest.RequestFollowParam(userId))
    }

    override fun iServerPostCancelRequestFollow(userId: String?): Observable<CoreResponse> {
        // Unlike accept and reject, the cancel, unfollow and remove methods pass the bare,
        // possibly null userId to apiHelper without wrapping it.
        return apiHelper.performServerPostCancelRequestFollow(userId)
    }

    override fun iServerPostUnfollowRequestFollow(userId: String?): Observable<CoreResponse> {
        return apiHelper.performServerPostUnFollow(userId)
    }

    override fun iServerPostRemoveFollower(userId: String?): Observable<CoreResponse> {
        return apiHelper.performServerPostRemoveFollowing(userId)
    }

    override fun iServerGetListCategoryEvent(): Observable<EventResponse> {
        return apiHelper.performServerGetListCategoryEvent()
    }

    override fun iServerGetListCategoryPartner(): Observable<EventResponse> {
        return apiHelper.performServerGetListCategoryPartner()
    }

    /**
     * Categories come at two levels. The plain partner and event lists return EventResponse, while
     * the parent lists return ParentFilterResponse.
     */
    override fun iServerGetListParentCategoryPartner(): Observable<ParentFilterResponse> {
        return apiHelper.performServerGetListParentCategoryPartner()
    }

    override fun iServerGetListParentCategoryEvent(): Observable<ParentFilterResponse> {
        return apiHelper.performServerGetListParentCategoryEvent()
    }

    /**
     * Each upload method sends the File exactly as given. This class checks neither that the file
     * exists nor its size.
     */
    override fun iServerUploadFileVideoPost(file: File): Observable<UploadResponse> {
        return apiHelper.performServerUploadVideoPost(file)
    }

    override fun iServerUploadFileChatAttachmentPhoto(file: File): Observable<UploadImageChatAttachmentPhotoResponse> {
        return apiHelper.performServerUploadChatAttachmentPhoto(file)
    }

    override fun iServerUploadFileChatAttachmentAudio(file: File): Observable<UploadImageChatAttachmentAudioResponse> {
        return apiHelper.performServerUploadChatAttachmentAudio(file)
    }

    override fun iPerformServerGetMembersGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return apiHelper.performServerGetGroupMembers(request)
    }

    /**
     * Like iCheckItemChatExistedLocal, the three local-list checks complete without emitting. A
     * subscriber sees only onComplete and gets no Int from this base class.
     */
    override fun iCheckListDbLocalIsEmptyViaUUID(uuidChat: String?): Observable<Int> {
        return Observable.empty()
    }

    override fun iCheckListDbLocalIsEmptyViaID(idChat: String?): Observable<Int> {
        return Observable.empty()
    }

    override fun iCheckListDbLocalIsEmptyViaChatID(idChat: String?): Observable<Int> {
        return Observable.empty()
    }

    override fun iGetProfileApi(): Observable<LoginResponse> {
        return apiHelper.performServerGetUserDetail()
    }

    override fun iPerformServerGetLastestMessagesThread(request: ThreadRequest.GetLastestMessagesThreadParam): Observable<LastestMessageThreadResponse> {
        return apiHelper.performServerGetLastestMessagesThread(request)
    }

    /**
     * The same empty result with a Boolean type: subscribers get onComplete and receive neither
     * true nor false.
     */
    override fun pCheckExistedTask(taskId: String?): Observable<Boolean> {
        return Observable.empty()
    }

    override fun itServerGetDetailInfo(
        uuid: String,
        latitude: Double,
        longitude: Double
    ): Observable<EventResponse> {
        // Unlike itServerGetAllNormalEvent, the location here is passed as a bare LocationMap next
        // to the uuid, with no paging values.
        return apiHelper.performServerGetDetailEvent(uuid, ListMapEventRequest.LocationMap(latitude, longitude))
    }

    override fun iServerUploadFilePhotoPost(file: File): Observable<UploadImageResponse> {
        // A default UploadImagePostParam is built on each call, so the caller cannot set upload
        // options through this method. iServerUploadFileMedia does the same with a default
        // UploadMediaParam.
        return apiHelper.performServerUploadImagePost(file, UploadImagePostRequest.UploadImagePostParam())
    }

    override fun iServerUploadFileMedia(file: File): Observable<UploadFileMediaResponse> {
        return apiHelper.performServerUploadMedia(file, UploadMediaRequest.UploadMediaParam())
    }

    override fun iGetListActiveEvents(): Observable<EventResponse> {
        return apiHelper.performServerGetListActiveEvents()
    }

    override fun iGetListPartner(limit: Int, page: Int): Observable<EventResponse> {
        return apiHelper.performServerGetListPartner(limit, page)
    }

    override fun iServerGetListMedia(page: Int, userId: String): Observable<EventResponse> {
        return apiHelper.performServerGetListMedia(page, userId)
    }

    override fun iServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam): Observable<ImageResponse> {
        return apiHelper.performServerPostAddMedia(request)
    }

    override fun iPerformServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam): Observable<MyMediaImageResponse> {
        return apiHelper.performServerGetAddMedia(request)
    }

    override fun iPerformServerGetListSuggestionFriend(request: SearchFriendRequest.SearchSuggestionFriend): Observable<ListSuggestionFriendResponse> {
        return apiHelper.performServerGetListSuggestionFriend(request)
    }

    override fun iSendFollowingUser(userId: String, follow: Int): Observable<FollowResponse> {
        // apiHelper takes follow first and userId second, the reverse of this method's parameters.
        // Because the types differ, Int and String, swapping them would not compile.
        return apiHelper.performServerFollowUser(follow, userId)
    }

    override fun iServerGetListRequestFollowing(limit: Int, page: Int): Observable<EventResponse> {
        return apiHelper.performServerGetListRequestFollowing(limit, page)
    }

    override fun iPerformServerGetListThread(request: ThreadRequest.GetListThreadParam): Observable<ListThreadResponse> {
        return apiHelper.performServerGetListThread(request)
    }

    override fun iSendBookmarkEvent(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        return apiHelper.performServerGetBookmarkEvents(request)
    }

    override fun iServerPutEditContact(request: GroupRequest.EditContactRequest): Observable<CoreResponse> {
        return apiHelper.performServerPutEditContact(request)
    }

    override fun iPerformServerGetListEventLocations(request: SearchEventRequest.ListEventLocation): Observable<ListLocationResponse> {
        return apiHelper.performServerGetListEventLocations(request)
    }

    override fun iServerDeleteMedia(uuid: String): Observable<CoreResponse> {
        return apiHelper.performServerDeleteMyMedia(uuid)
    }

    override fun iServerPerformRequestBlockThisUser(param: ChatRequest.BlockUserParam): Observable<CoreResponse> {
        return apiHelper.performServerPostBlockThisUser(param)
    }

    override fun iServerPerformRequestUnBlockThisUser(param: ChatRequest.BlockUserParam): Observable<CoreResponse> {
        return apiHelper.performServerPostUnBlockThisUser(param)
    }

    override fun iServerPerformGetSubcribe(): Observable<SubcribeResponse> {
        return apiHelper.performServerGetSubscribeDeviceId()
    }

    override fun iPerformServerGetListOpeningChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse> {
        // Opening, ended and my challenges all take the same GetOpeningChallenges param and differ
        // only in the apiHelper call.
        return apiHelper.performServerGetListOpeningChallenges(request)
    }

    override fun iPerformServerGetListEndChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerGetListEndChallenges(request)
    }

    override fun iPerformServerGetListMyChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerGetListMyChallenges(request)
    }

    override fun iPerformServerGetDetailChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        // ActionChallenges is shared by the detail, accept and QR reward calls. PassChallenges is
        // shared by the pass, reset, complete-all and claim calls.
        return apiHelper.performServerGetDetailChallenges(request)
    }

    override fun iPerformServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerPostAcceptChallenges(request)
    }

    override fun iPerformServerGetPassStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerGetPassStep(request)
    }

    override fun iPerformServerGetResetStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerGetResetStep(request)
    }

    override fun iPerformServerGetCompleteAllStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerGetCompleteAllStep(request)
    }

    override fun iPerformServerGetClaimRewardChallenge(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerGetClaimRewardStep(request)
    }

    override fun iPerformServerGetQrCodeMyReward(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        return apiHelper.performServerGetQrCodeReward(request)
    }

    override fun iPerformServerGetChatDetailMember(request: ContactRequest.GetChatDetailMember): Observable<GroupResponse> {
        return apiHelper.performServerGetChatDetailMember(request)
    }

    override fun iSendSharingChallenge(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingChallenge
    ): Observable<CoreResponse> {
        return apiHelper.performServerSendSharingChallenge(type, on, param)
    }

    override fun iSendSharingPromotion(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingPromotion
    ): Observable<CoreResponse> {
        return apiHelper.performServerSendSharingPromotion(type, on, param)
    }

    override fun iSendSharingPartner(
        type: String,
        on: String,
        request: UserRequest.RequestSendSharingPartner
    ): Observable<CoreResponse> {
        return apiHelper.performServerSendSharingPartner(type, on, request)
    }

    override fun iServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam): Observable<CoreResponse> {
        return apiHelper.performServerPutModifiedPost(request)
    }

    override fun iPerformServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam): Observable<CoreResponse> {
        return apiHelper.performServerPostSetSecretConversationGroup(request)
    }

    override fun iPerformServerPutModifiedThreadName(request: ThreadRequest.ModifiedThreadName): Observable<ThreadResponse> {
        return apiHelper.performServerPutModifiedThreadName(request)
    }

    override fun iPerformServerPostLogout(): Observable<CoreResponse> {
        return apiHelper.performServerPostLogout()
    }

    override fun iServerPutOneNotification(notificationId: String?): Observable<CoreResponse> {
        // The id, possibly null, is wrapped in a NotificationParam before it is sent.
        return apiHelper.performServerPutReadOneNotification(NotificationRequest.NotificationParam(notificationId))
    }

    override fun iPerformServerPostBookmarkChallenge(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        return apiHelper.performServerPostBookmarkChallenge(request)
    }

    override fun iPerformServerPostBookmarkPromotion(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        return apiHelper.performServerPostBookmarkPromotion(request)
    }

    override fun iServerPostFollowPartner(partnerId: String, follow: Int): Observable<CoreResponse> {
        // Partner follow keeps the parameter order partnerId then follow, unlike
        // iSendFollowingUser, which swaps its order for apiHelper.
        return apiHelper.performServerFollowPartner(partnerId, follow)
    }

    override fun iPerformServerGetExploreListNearby(
        request: ExploreNearbyRequest.ExploreNearbyParam
    ): Observable<ExploreNearbyResponse> {
        return apiHelper.performServerGetExploreListNearby(request)
    }

    /**
     * This call and the per-type variants further down all take SearchingHomeParam. They return
     * TypeSearchingResponse, except the plain suggestion call, which returns
     * SearchingSuggestionResponse, and the shopping call, which returns EcomSearchResponse.
     */
    override fun iPerformServerGetHomeSearchingSuggestionAll(
        param: SearchingHomeRequest.SearchingHomeParam
    ): Observable<TypeSearchingResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionAll(param)
    }

    override fun iPerformServerGetListPostShareDetail(
        request: ListSharingPostDetailRequest.ListSharingPostDetailParam
    ): Observable<ListDetailPostResponse> {
        return apiHelper.performServerGetListPostShareDetail(request)
    }

    override fun iPerformServerGetListPostDetailPersonal(
        postId: String
    ): Observable<PostDetailDataResponse> {
        return apiHelper.performServerGetPostDetailPersonal(postId)
    }

    override fun iPerformServerFetListCommonReact(): Observable<CommonReactDataResponse> {
        return apiHelper.performServerGetListCommonReact()
    }

    override fun iPerformServerPostReactPost(
        postId: String,
        reactId: String,
        isReact: Int
    ): Observable<CoreResponse> {
        // postId, reactId and isReact are packed positionally into PostReactRequestParam, so their
        // order must match that class's constructor. Since postId and reactId are both String,
        // swapping them would still compile.
        return apiHelper.performServerPostReactForPost(
            PostReactRequest.PostReactRequestParam(
                postId,
                reactId,
                isReact
            )
        )
    }

    override fun iPerformServerGetAllReactPost(postId: String): Observable<ReactPostDataResponse> {
        return apiHelper.performServerGetAllReactPost(postId)
    }

    override fun iPerformServerGetTypeReact(
        postId: String,
        reactId: String
    ): Observable<ReactPostDataResponse> {
        // Both react lookups return ReactPostDataResponse. The all-reactions call needs only the
        // post, while this one also needs reactId to pick a single react type.
        return apiHelper.performServerGetReactPost(postId, reactId)
    }

    override fun iPerformServerDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        return apiHelper.performServerDeleteComment(request)
    }

    override fun iPerformServerGetListComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return apiHelper.performServerGetListComment(request)
    }

    override fun iPerformServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
        return apiHelper.performServerGetListReplyViaComment(request)
    }

    override fun iPerformServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        return apiHelper.performServerPostCreateNewComment(request)
    }

    override fun iPerformServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        return apiHelper.performServerPutEditOldComment(request)
    }

    /**
     * Comments come in two forms, the plain list and the new list, which take the same
     * ListCommentParam and return the same response type. Replies are split the same way with
     * ListReplyViaCommentParam.
     */
    override fun iPerformServerGetListNewComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return apiHelper.performServerGetListNewComment(request)
    }

    override fun iPerformServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
        return apiHelper.performServerGetListReplyViaNewComment(request)
    }

    override fun iPerformServerGetListRelatedPost(
        postId: String,
        page: Int
    ): Observable<RelatedPostResponse> {
        return apiHelper.performServerGetListRelatedPost(postId, page)
    }

    override fun iSendVerifyPhone(phone: String, code: String): Observable<CoreResponse> {
        return apiHelper.performServerVerifyPhone(phone, code)
    }

    override fun iPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam): Observable<ShareLinkResponse> {
        return apiHelper.performServerPostUpdateFirebaseLink(request)
    }

    /**
     * Followers and following of the current profile take a SearchPostParam, as do the Other
     * followers and followings variants further down.
     */
    override fun iServerGetListFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        return apiHelper.performServerGetListFollowers(request)
    }

    override fun iServerGetListFollowing(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        return apiHelper.performServerGetListFollowing(request)
    }

    override fun iServerAcceptRequest(param: UserRequest.RequestFollowParam): Observable<CoreResponse> {
        // Makes the same apiHelper call as iServerPostAcceptRequestFollow, but the caller builds
        // the RequestFollowParam.
        return apiHelper.performServerPostAcceptRequestFollow(param)
    }

    override fun iServerRejectRequest(param: UserRequest.RequestFollowParam): Observable<CoreResponse> {
        return apiHelper.performServerPostRejectRequestFollow(param)
    }

    override fun iPostUpdateSettings(request: UpdateSettingRequest.UpdateSettingParam): Observable<CoreResponse> {
        return apiHelper.performServerPostUpdateSetting(request)
    }

    override fun iServerAddMediaToAlbum(params: AddMediaRequest): Observable<MyProMediaAddResp> {
        return apiHelper.performServerPostCurrentUserAddMedia(params)
    }

    override fun iServerAddListMediaToAlbum(params: AddListMediaRequest): Observable<MyProAddListMediaResp> {
        return apiHelper.performServerPostCurrentUserAddListMedia(params)
    }

    override fun iPerformServerGetHomeSearchingSuggestion(
        param: SearchingHomeRequest.SearchingHomeParam
    ): Observable<SearchingSuggestionResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestion(param)
    }
    override fun iPerformServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionEvent(param)
    }

    override fun iPerformServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionPeople(param)
    }

    override fun iPerformServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionPartner(param)
    }

    override fun iPerformServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionChallenge(param)
    }

    override fun iPerformServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionPromotion(param)
    }

    override fun iPerformServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionPosts(param)
    }

    override fun iPerformServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        return apiHelper.performServerGetListOtherFollowers(request)
    }

    override fun iPerformServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        return apiHelper.performServerGetListOtherFollowings(request)
    }

    override fun iPerformServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation): Observable<CoreResponse> {
        return apiHelper.performServerPostCreateSingleConversation(request)
    }

    override fun iPerformServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation): Observable<HomeChatResponse> {
        return apiHelper.performServerGetMessageHistoryConversation(request)
    }

    override fun iPerformServerGetListRecentChat(param: ChatConversationRequest.SearchConversation): Observable<SearchAllConversationResponse> {
        // Recent chats come from the all-conversation search call, using the caller's
        // SearchConversation param.
        return apiHelper.performServerGetSearchingAllConversation(param)
    }

    /**
     * Pin, mute and hide each have an Un counterpart. All six methods take ModifiedConversation
     * and return CoreResponse, so the caller picks the method of the pair that matches the wanted
     * state.
     */
    override fun iPerformServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return apiHelper.performServerPostPinConversation(request)
    }

    override fun iPerformServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return apiHelper.performServerPostUnPinConversation(request)
    }

    override fun iPerformServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return apiHelper.performServerPostMuteConversation(request)
    }

    override fun iPerformServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return apiHelper.performServerPostUnMuteConversation(request)
    }

    override fun iPerformServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return apiHelper.performServerPostHideConversation(request)
    }

    override fun iPerformServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return apiHelper.performServerPostUnHideConversation(request)
    }

    override fun iPerformServerGetListAllEvent(request: AllEventRequest.SearchAllEvent): Observable<EventResponse> {
        return apiHelper.performServerGetListAllEvents(request)
    }

    override fun iPerformServerGetChatFindingFriend(request: ContactRequest.GetChatFindingFriend): Observable<FindFriendResponse> {
        return apiHelper.performServerGetChatFindingFriend(request)
    }

    override fun iPerformServerDeleteSingleConversation(request: SingleChatRequest.DeleteConversation): Observable<CoreResponse> {
        return apiHelper.performServerDeleteConversation(request)
    }

    /**
     * Auto-join and leave share ModifiedGroupSetting. Listing members and adding a member each use
     * their own param class.
     */
    override fun iPerformServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        return apiHelper.performServerPutAutoJoinGroup(request)
    }

    override fun iPerformServerGetListMemberInGroup(request: GroupSettingRequest.GetListMemberInGroup): Observable<MembersResponse> {
        return apiHelper.performServerGetListMemberInGroup(request)
    }

    override fun iPerformServerPostAddMemberToGroup(request: GroupSettingRequest.AddMemberInGroup): Observable<CoreResponse> {
        return apiHelper.performServerPostAddMemberToGroup(request)
    }

    override fun iPerformServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        return apiHelper.performServerPostLeaveGroup(request)
    }

    override fun iPerformServerCreateMessageForSharing(request: ChatRequest.CreateNewMessageParam): Observable<CoreResponse> {
        return apiHelper.performServerCreateMessageForSharing(request)
    }

    override fun iPerformServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam): Observable<MetaDataLinkResponse> {
        return apiHelper.performServerGetFetchingMetadataLink(request)
    }

    override fun iPerformServerGetListReportPostDetail(): Observable<ReportReasonResponse> {
        return apiHelper.performServerGetListReportPostDetail()
    }

    /**
     * Reporting and hiding a post both take a DetailPostParam and return CoreResponse. The report
     * reasons come from the preceding list call.
     */
    override fun iPerformServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse> {
        return apiHelper.performServerPostReportPostDetail(request)
    }

    override fun iPerformServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse> {
        return apiHelper.performServerPutHidePostDetail(request)
    }

    override fun iDeletePost(postId: String): Observable<CoreResponse> {
        return apiHelper.performServerDeletePost(postId)
    }

    override fun iPostNoti(params: PostNotiParam): Observable<CoreResponse> {
        return apiHelper.performServerUpdatNotiPost(params)
    }

    override fun iPerformServerGetSearchingSuggestionPlaceLocation(
        param: SearchPlaceLocationRequest.SearchPlaceLocationParam
    ): Observable<SearchPlaceLocationResponse> {
        return apiHelper.performServerGetSearchingSuggestionPlaceLocation(param)
    }

    override fun iPerformServerPostCTAEmptyExplore(request: ExploreCTAEmptyRequest.ExploreCTAEmptyParam): Observable<CoreResponse> {
        return apiHelper.performServerPostCTAEmptyExplore(request)
    }

    override fun iPerformSeverGetEcomMyCart(step: Int): Observable<EcomMyCartResponse> {
        // step is passed through as an Int with no range check in this class.
        return apiHelper.performServerGetMyCart(step)
    }

    /**
     * Adding and subtracting quantity use the same EcomProductParam and return CoreResponse.
     * Deleting a product with that param returns EcomAddProductResponse instead.
     */
    override fun iPerformServerPostQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> {
        return apiHelper.performServerPostQuantityProductInCart(request)
    }

    override fun iPerformServerPostSubQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> {
        return apiHelper.performServerPostSubQuantityProductInCart(request)
    }

    /**
     * Categories and subcategories share EcomParam and differ only in their response type.
     */
    override fun iPerformServerGetListCategories(request: EcomRequest.EcomParam): Observable<EcomListCategoriesResponse> {
        return apiHelper.performServerGetListCategories(request)
    }

    override fun iPerformServerGetListSubCategories(request: EcomRequest.EcomParam): Observable<EcomListSubCategoriesResponse> {
        return apiHelper.performServerGetListSubCategories(request)
    }

    override fun iPerformServerDeleteProductInCart(request: EcomRequest.EcomProductParam): Observable<EcomAddProductResponse> {
        return apiHelper.performServerDeleteProductInCart(request)
    }

    override fun iPerformServerGetEcomKeyword(): Observable<CoreResponse> {
        return apiHelper.performServerGetEcomKeyword()
    }

    override fun iPerformServerGetHomeSearchingSuggestionShopping(request: SearchingHomeRequest.SearchingHomeParam): Observable<EcomSearchResponse> {
        return apiHelper.performServerGetHomeSearchingSuggestionShopping(request)
    }

    /**
     * Single and group chat settings take the same SingleChatParam but return different response
     * types. The caller must therefore know which kind of chat the param describes.
     */
    override fun iServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam): Observable<SingleDetailChatResponse> {
        return apiHelper.performServerGetSingleChatSetting(request)
    }

    override fun iServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam): Observable<GroupDetailChatResponse> {
        return apiHelper.performServerGetGroupChatSetting(request)
    }
}
