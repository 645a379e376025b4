/*
 * Base presenter that turns view requests into interactor calls and routes the results back to the
 * view. Each public p* method picks an endpoint key, gets an Observable from the interactor
 * (`contract`) inside `initApi`, and subscribes through `runApi`, `runMutableApi` or `runDb`.
 * Success goes to `executeResponse` and failure to `displayErrorApi`; both switch on the same key
 * string, hide progress and call the matching view callback. Session values are copied into
 * `AppConstants`, and paging and local caches live in `LocalConstant`, also keyed by that string.
 * `onAttach` must come before requests, and `onDetach` disposes every subscription and drops the
 * view and interactor.
 */
package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import app.deli.com.snapble.SnapbleApp
import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.ChangePasswordRequest
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.IndexingRequest
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.ListMapEventRequest
import app.deli.com.snapble.data.network.param.SearchEventRequest
import app.deli.com.snapble.data.network.param.SearchFriendRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.param.UploadMediaRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.DataZip2
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.ImageResponse
import app.deli.com.snapble.data.network.response.ListLocationResponse
import app.deli.com.snapble.data.network.response.ListSuggestionFriendResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.home.SearchingSuggestionResponse
import app.deli.com.snapble.data.network.response.home.TypeSearchingResponse
import app.deli.com.snapble.data.preferences.AppPreferenceHelper
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.explore_all_list.data.SearchPlaceLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchResponse
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddListMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MediaRequestItem
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAddListMediaResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChatResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.response.SingleDetailChatResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.util.CommonLogUtils
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant
import com.androidnetworking.error.ANError
import com.github.dhl.linkablelog.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Collections
import java.util.Locale
import java.util.Scanner
import kotlin.random.Random

/**
 * Generic over the view and interactor contracts so each screen's subclass can reach its own view
 * and interactor methods while reusing the request plumbing here. All subscriptions made by this
 * class go into the injected CompositeDisposable, which `onDetach` disposes as a whole.
 */
@Suppress("UNCHECKED_CAST")
abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> constructor(
    protected var contract: I?,
    protected val schedulerProvider: SchedulerProvider,
    protected val compsiteDisposable: CompositeDisposable
) : ICorePresenter<V, I> {

    /**
     * Null before `onAttach` and after `onDetach`; every view call in this class goes through
     * `?.`, so a response that arrives with no view attached updates nothing.
     */
    @JvmField
    protected var view: V? = null

    /**
     * True only between `onAttach` with a non-null view and `onDetach`.
     */
    private val isViewAttached: Boolean
        get() = view != null

    /**
     * These paging helpers delegate to `LocalConstant` by method string, so any presenter that
     * passes the same key reads and writes the same page counters.
     */
    fun getCurrentPage(method: String): Int {
        return LocalConstant.getCurrentPage(method)
    }

    fun getCurrentMaxPage(method: String): Int {
        return LocalConstant.getCurrentMaxPage(method)
    }

    /**
     * Returns whatever object was last stored under this key with `updateCurrentData`; the caller
     * must know its real type and cast it.
     */
    fun getCurrentLocalData(method: String): Any? {
        return LocalConstant.getCurrentLocalData(method)
    }

    /**
     * Companion to `updateCurrentLocal`: the list stored under the same method key is read back
     * here as untyped elements.
     */
    fun getCurrentLocalList(method: String): MutableList<Any?> {
        return LocalConstant.getCurrentLocalList(method)
    }

    /**
     * The page number and the max page are updated by separate calls, so a caller that wants both
     * must invoke both with the same Pagination.
     */
    fun updateCurrentPage(method: String, pagination: Pagination) {
        LocalConstant.updateCurrentPage(method, pagination)
    }

    fun updateCurrentMaxPage(method: String, pagination: Pagination) {
        LocalConstant.updateCurrentMaxPage(method, pagination)
    }

    fun updateCurrentData(method: String, data: Any?) {
        LocalConstant.updateCurrentData(method, data)
    }

    /**
     * Stores a list under the method key, which `getCurrentLocalList` then reads back.
     */
    fun updateCurrentLocal(method: String, list: List<*>) {
        LocalConstant.updateCurrentLocal(method, list)
    }

    /**
     * Wraps the single key in a one-element list so both overloads go through the same
     * `LocalConstant.removeMultiKey` path.
     */
    fun removeCurrentData(method: String) {
        val listKey = arrayListOf(method)
        LocalConstant.removeMultiKey(listKey.toMutableList())
    }

    /**
     * Clears several cache keys at once; calling it with no arguments passes an empty list to
     * `removeMultiKey`.
     */
    fun removeCurrentData(vararg methods: String) {
        LocalConstant.removeMultiKey(methods.toMutableList())
    }

    /**
     * Builds a per-item cache key from a method key and an id, joined by an underscore. Example:
     * method "ENDPOINT_SERVER_GET_POST_DETAIL" and id "42" give
     * "ENDPOINT_SERVER_GET_POST_DETAIL_42"; a null id is rendered by the string template as
     * "null", giving "ENDPOINT_SERVER_GET_POST_DETAIL_null".
     */
    fun getKeyLocalSpecialId(method: String, id: String?): String {
        return "$method" + "_" + "$id"
    }

    /**
     * Must be called before any request so progress and results reach the view; it only stores the
     * reference.
     */
    override fun onAttach(view: V?) {
        this.view = view
    }

    override fun getView(): V? {
        return view
    }

    override fun onDetach() {
        // A disposed CompositeDisposable in RxJava disposes any disposable added later at once, so
        // this presenter instance cannot run new requests after detaching.
        compsiteDisposable.dispose()
        view = null
        // With the interactor gone, `initApi`, `runApi` and the other `contract?.` paths become
        // no-ops, so late calls from the view do nothing.
        contract = null
    }

    /**
     * Clearing the stored user data is left entirely to the interactor; nothing in `AppConstants`
     * is reset here.
     */
    override fun pForceUserLogout() {
        contract?.iClearDataUser()
    }

    override fun pCacheUserPhone(phone: String) {
        contract?.iCacheUserPhone(phone)
    }

    /**
     * Returns true only when the interactor holds a non-null, non-empty phone; in that case the
     * phone is also published to `AppConstants` so other code can read it without the interactor.
     */
    override fun pGetUserPhone(): Boolean {
        var iGetUserPhone = false
        if (contract != null) {
            val cacheUsePhone = contract?.iGetUserPhone()
            // `isNullOrEmpty` smart-casts nothing through the nullable chain here, so the `let` is
            // still needed to get a non-null String.
            if (!cacheUsePhone.isNullOrEmpty()) {
                cacheUsePhone?.let {
                    AppConstants.updateCurrentUserPhone(it)
                }
                iGetUserPhone = true
            }
        }
        return iGetUserPhone
    }

    /**
     * Does nothing when no interactor is attached, so the phone is neither cached nor sent.
     */
    override fun pSendVerifyCode(phone: String) {
        if (contract != null) {
            // The phone is cached and published before the request goes out, so it is kept even
            // when the verify-code call fails.
            contract?.iCacheUserPhone(phone)
            AppConstants.updateCurrentUserPhone(phone)
            initApi("ENDPOINT_SERVER_SEND_VERIFY_CODE") { method, contract ->
                runApi(method, contract.iSendVerifyCode(phone))
            }
        }
    }

    // Splits long messages into chunks of 4000 characters
    private fun logData(tag: String, dataLog: String, prefix: String) {
        // Worked example: a 9000-character message logs characters 0–3999 with the prefix,
        // recurses on the remaining 5000, logs the next 4000 with the prefix, then logs the last
        // 1000 plain. Only the final chunk lacks the prefix.
        if (dataLog.length > 4000) {
            Log.d(tag, "${dataLog.substring(0, 4000)} $prefix")
            val newString = dataLog.substring(4000)
            logData(tag, newString, prefix)
        } else {
            Log.d(tag, dataLog)
        }
    }

    /**
     * Runs `valid` only when `prCheckUserLogined` reports a logged-in user; that check also
     * refreshes the session values in `AppConstants` first, so `valid` sees current data.
     */
    override fun validRequestApi(valid: () -> Unit, notValid: () -> Unit) {
        if (prCheckUserLogined()) {
            valid()
        } else {
            notValid()
        }
    }

    /**
     * Loads the stored token, user id, Jid and credentials into `AppConstants`, makes sure a
     * device id exists, and returns the interactor's login flag. With no interactor it returns
     * false and leaves `AppConstants` untouched.
     */
    override fun prCheckUserLogined(): Boolean {
        contract?.let { it ->
            // Init data logged
            AppConstants.updateCurrentUserToken(it.iGetUserToken())
            AppConstants.updateCurrentUserUUID(it.iGetUserId())
            AppConstants.updateCurrentJid(it.iGetJid())
            AppConstants.updateCurrentCredentials(it.iGetCredentials())

            // A null or blank stored device id is replaced by a newly generated one and cached
            // before being read back.
            val tempDeviceId = it.iGetDeviceId()
            Log.d("DEVICE_ID", "prCheckUserLogined deviceId= $tempDeviceId")
            if (tempDeviceId.isNullOrBlank()) {
                val newDeviceId = getRandomDeviceId(SnapbleApp.snapbleContext)
                it.iCacheDeviceId(newDeviceId)
            }
            // The id is read from the interactor again rather than from the local variable, so
            // `AppConstants` gets whatever was cached, new or old.
            AppConstants.updateCurrentDeviceId(it.iGetDeviceId())
            // The token value is masked in the log; only whether it is empty is shown.
            Log.d(
                "TEST",
                "prCheckUserLogined getCurrentUserToken= ${if (AppConstants.currentUserToken.isNullOrEmpty()) "empty" else "***"}"
            )
            Log.d("TEST", "prCheckUserLogined getCurrentUserUUID= ${AppConstants.currentUserUUID}")
            Log.d("TEST", "prCheckUserLogined updateCurrentDeviceId= ${AppConstants.currentDeviceId}")
            // The values copied into `AppConstants` above stay set even when this returns false.
            return it.isUserLogged()
        }

        return false
    }

    /**
     * Caches the new push token, then registers it with the server together with the device id.
     * Does nothing when no interactor is attached.
     */
    override fun pCacheFirebaseToken(newToken: String) {
        contract?.let {
            it.iCachedFirebaseToken(newToken)
            var tempDeviceId = it.iGetDeviceId()
            Log.d("DEVICE_ID", "CorePresenter pCacheFirebaseToken deviceId= $tempDeviceId")
            // Only a null id triggers generation here; the generated id is cached before it is
            // sent.
            if (tempDeviceId == null) {
                tempDeviceId = getRandomDeviceId(SnapbleApp.snapbleContext)
                it.iCacheDeviceId(tempDeviceId)
            }
            // The server update runs under "ENDPOINT_SERVER_UPDATE_FIREBASE", whose failures
            // `displayErrorApi` handles silently.
            pUpdateFirebase(newToken, tempDeviceId)
        }
    }

    /**
     * Generates and stores a new device id both in the interactor cache and in `AppConstants`.
     */
    override fun pGenerateNewDeviceId() {
        val deviceId = getRandomDeviceId(SnapbleApp.snapbleContext)
        // `getRandomDeviceId` returns an empty string when the application context is null, so
        // that case leaves both stores unchanged.
        if (deviceId.isNullOrBlank()) return
        contract?.iCacheDeviceId(deviceId)
        AppConstants.updateCurrentDeviceId(deviceId)
    }

    override fun pGetCacheFirebaseToken() {
        contract?.iGetCachedFirebaseToken()
    }

    /**
     * Error handler for every runner in this class: it logs the message and code, hides both
     * progress indicators, then chooses a reaction by method key. `options` is the same value the
     * request was started with, so handlers can tell which item failed.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun displayErrorApi(
        method: String,
        contract: ICoreInteractor,
        err: Any?,
        disposable: Observable<Any>?,
        options: Any? = null
    ) {
        // Anything other than an ANError is wrapped in one, so it is reported to the view the
        // same way. A null error message is logged as null.
        try {
            // `err` must be a Throwable; any other value fails this cast and ends in the catch
            // block below, which only logs and hides progress.
            val apiError = err as? ANError ?: ANError(err as Throwable)
            logData(
                "CorePresenter",
                "displayErrorApi 1 ${contract.iGetErrorMessage(apiError)} $method",
                "1-displayErrorApi $method"
            )
            logData(
                "CorePresenter",
                "displayErrorApi 2 ${contract.iGetErrorCode(apiError)} $method",
                "2-displayErrorApi $method"
            )
            // Progress is hidden before the switch so every branch, including the silent ones,
            // ends the loading state.
            getView()?.hideProgress()
            getView()?.hideProgressBar()
            // Update-firebase, notification count, mark-read and common-react failures are
            // swallowed with no view call. A failed message creation gets its own handling, and
            // every other key falls to `showErrorRequest` with code, message, key and the failing
            // observable (`runMutableApi` passes null there).
            when (method) {
                "ENDPOINT_SERVER_UPDATE_FIREBASE" -> {}
                "ENDPOINT_SERVER_GET_NUMB_NOTIFICATION" -> {}
                "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                    // For this key `options` carries the message's local id as a String; any other
                    // type yields null through `as?`.
                    Log.d(
                        "CorePresenter",
                        "displayErrorApi ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE localId= ${options as? String}"
                    )
                    // Only this one error code triggers an extra refresh callback to the view
                    // before the message state is updated.
                    if (contract.iGetErrorCode(apiError) == AppConstants.CodeActionActivityResult.ERROR_170000.code) {
                        getView()?.vRefreshApiResponse(
                            method,
                            AppConstants.CodeActionActivityResult.ERROR_170000.code,
                            null
                        )
                    }
                    // Called for every failure of this key, after the optional refresh above, with
                    // state value 1.
                    getView()?.vCreateMessageState(options as? String, 1)
                }

                "ENDPOINT_SERVER_POST_MARK_READ_MESSAGES" -> {}

                "ENDPOINT_SERVER_GET_LIST_COMMON_REACT" -> {}
                else -> getView()?.showErrorRequest(
                    contract.iGetErrorCode(apiError),
                    contract.iGetErrorMessage(apiError),
                    method,
                    disposable
                )
            }
        } catch (e: Exception) {
            // Reached when the cast above fails or when logging or a view callback throws; the
            // view gets no error message in that case.
            logData("CorePresenter", "displayErrorApi 3 ${e.message} $method", "3-displayErrorApi")
            getView()?.hideProgress()
            getView()?.hideProgressBar()
        }
    }

    /**
     * Shows progress, then subscribes through the scheduler provider's io-to-main transformer and
     * adds the subscription to the composite so `onDetach` can cancel it. `options` is handed
     * unchanged to both `executeResponse` and `displayErrorApi`.
     */
    fun <T : Any> runApi(method: String, observable: Observable<T>?, options: Any? = null) {
        getView()?.showProgress()
        // Nothing subscribes when no interactor is attached, but progress was already shown above.
        // The observable must be non-null here, since `!!` throws otherwise.
        contract?.let { contract ->
            compsiteDisposable.add(
                observable!!
                    .compose(schedulerProvider.ioToMainObservableScheduler())
                    .subscribe(
                        { response ->
                            executeResponse(method, response, options)
                        },
                        { err -> displayErrorApi(method, contract, err, observable as Observable<Any>, options) }
                    )
            )
        }
    }

    /**
     * Runs two requests in parallel on the io scheduler and waits for both; `zip` pairs their
     * first results into one DataZip2, which reaches `executeResponse` on the main thread. An
     * error from either source goes to `displayErrorApi` with a null observable.
     */
    fun <T : Any, Y : Any> runMutableApi(
        method: String,
        disposable1: Observable<T>?,
        disposable2: Observable<Y>?,
        options: Any? = null
    ) {
        getView()?.showProgress()
        // The subscription is added to the composite only when an interactor is attached, as in
        // `runApi`.
        contract?.let { contract ->
            compsiteDisposable.add(
                Observable.zip(
                    disposable1?.subscribeOn(Schedulers.io()),
                    disposable2?.subscribeOn(Schedulers.io()),
                    { src, alt ->
                        DataZip2(src, alt)
                    }
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            executeResponse(method, response, options)
                        },
                        { err -> displayErrorApi(method, contract, err, null, options) }
                    )
            )
        }
    }

    /**
     * Same flow as `runApi` for local database observables, but it also forwards `isFromPush` and
     * the extra strings to `executeResponse`; the base `executeResponse` ignores both, so only
     * overrides can use them.
     */
    fun <T : Any> runDb(method: String, disposable: Observable<T>?, options: Any? = null, isFromPush:Boolean? = false, vararg arr: String) {
        getView()?.showProgress()
        contract?.let { contract ->
            compsiteDisposable.add(
                disposable!!
                    .compose(schedulerProvider.ioToMainObservableScheduler())
                    .subscribe(
                        { response -> executeResponse(method, response, options, isFromPush, *arr) },
                        { err -> displayErrorApi(method, contract, err, disposable as Observable<Any>, options) }
                    )
            )
        }
    }

    //******************** API *********************//

    override fun pUpdateFirebase(deviceToken: String, deviceId: String) {
        // Errors for this key are silenced in `displayErrorApi`.
        initApi("ENDPOINT_SERVER_UPDATE_FIREBASE") { method, interactor ->
            runApi(method, interactor.iUpdateFirebase(deviceToken, deviceId))
        }
    }

    override fun pPerformServerPostLogout() {
        initApi("ENDPOINT_SERVER_POST_LOGOUT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostLogout())
        }
    }

    override fun pServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam) {
        // Success is handled in `executeResponse` under the same key, which passes the group
        // detail to the view.
        initApi("ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING") { method, contract -> runApi(method, contract.iServerGetGroupChatSetting(request)) }
    }

    /**
     * Success dispatcher shared by every runner: it hides shimmer and both progress indicators,
     * then switches on the method key. Keys not listed only get the hiding step. Subclasses
     * override this to handle their own keys. An exception here, such as a failed hard cast, is
     * passed by the lambda subscriber to its error callback, so it ends in `displayErrorApi`.
     */
    open fun <T> executeResponse(method: String, response: T, options: Any? = null, isFromPush: Boolean? = false, vararg arr: String) {
        // Loading indicators are cleared for every key before dispatch, even keys with no branch
        // below.
        getView()?.vHideShimmerAnimation()
        getView()?.hideProgress()
        getView()?.hideProgressBar()
        Log.d("CorePresenter", "executeResponse $method")
        when (method) {

            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                (response as LoginResponse).data?.let {
                    getView()?.vRefreshUI(it)
                }
            }

            "ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION",
            "ENDPOINT_SERVER_ADD_MEMBER_GROUP" -> {
                // Any response that is not a CoreResponse ends here silently, with no success
                // callback.
                if (response !is CoreResponse) return
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING" -> {
                (response as SingleDetailChatResponse).chatData?.singleDetailChat?.let {
                    // The view is called only when the nested chat data and detail are both
                    // non-null.
                    getView()?.vRefreshApiResponse(method, it)
                }
            }
            "ENDPOINT_SERVER_GET_SEARCH_LOCATION_PLACE" -> {
                // A null candidate list skips the view call; an empty one is still passed on.
                val data = (response as SearchPlaceLocationResponse).candidates
                data?.let {
                    getView()?.vRefreshGeneralData(method, it)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_LOCATION" -> {
                val res = (response as ListLocationResponse).data
                // Pagination is sent first and the locations second, so the view can update its
                // page state before it adds the items.
                res.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }
                getView()?.vRefreshGeneralData(method, res.locations)
            }
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                getView()?.vOnCallApiSuccess(method)
            }


            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT" -> {
                // All seven search types share one response shape; a null `data` ends handling
                // with no view call.
                val typeSearchRes = (response as TypeSearchingResponse).data ?: return
                val log = CommonLogUtils
                // The full result is serialized to JSON for logging on every search response.
                log.logData("ENDPOINT_SERVER_GET_HOME_SEARCHING_DATA", Gson().toJson(typeSearchRes), "TypeSearchingResponse")

                // Pagination is sent before results, as in the other paged branches.
                typeSearchRes.pagination?.let {
                    getView()?.vRefreshPagination(method, it)
                }

                getView()?.vRefreshGeneralData(method, typeSearchRes.results)
            }
            "ENDPOINT_SERVER_DETAIL_EVENT" -> {
                // Hard cast: any other response type throws and is routed to the error path.
                getView()?.refreshDetailInfo((response as EventResponse).data.detail)
            }
            "ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM" -> {
                // `options` is the LocalMediaData passed by `pServerAddMediaToAlbum`, returned
                // with the server data so the view can match the two.
                val res = (response as? MyProMediaAddResp)?.data ?: return
                getView()?.vRefreshApiResponse("ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM", res, options)
            }
            "ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM" -> {
                val res = (response as? MyProAddListMediaResp)?.data ?: return
                getView()?.vRefreshApiResponse("ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM", res, options)
            }

            "ENDPOINT_SERVER_GET_GET_LIST_SUGGESTION_FRIENDS" -> {
                // Soft cast: a response of another type, or a null `data`, skips both view calls.
                val res = (response as? ListSuggestionFriendResponse)?.data ?: return
                res.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }

                getView()?.vRefreshApiResponse(method, res)
            }

            "ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD" -> {
                // A null keyword list is replaced by an empty ArrayList, so the view always gets a
                // list.
                val res = (response as SearchingSuggestionResponse).data ?: return
                res.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }
                getView()?.vRefreshGeneralData(method, res.keywords ?: arrayListOf())
            }

            "ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING" -> {
                // Stops quietly unless the response is a GroupDetailChatResponse with a non-null
                // group detail.
                val res = (response as? GroupDetailChatResponse)?.data?.groupDetailChat ?: return
                getView()?.vRefreshApiResponse(method, res)
            }


            "ENDPOINT_SERVER_POST_LEAVE_GROUP" -> {
                // Sends no response data; only `options`, the user passed by
                // `pPerformServerPostLeaveGroup`, cast to UserPost or null.
                getView()?.vRefreshApiResponse(method, null, options as? UserPost)
            }

            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> {
                // Both the response and its `data` must be present; pagination then goes out
                // before the product list.
                val res = (response as? EcomSearchResponse) ?: return
                val data = res.data ?: return
                data.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }
                getView()?.vRefreshGeneralData(method, data.list)
            }

            "ENDPOINT_SERVER_POST_MARK_READ_MESSAGES" -> {

            }

            "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT" -> {

            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // Other response types end here without any view call.
                val res = (response as? UploadFileMediaResponse) ?: return

                // Sound wins over video, video over path; empty when none is set
                var url: String = if (res.data?.path.isNullOrEmpty()) "" else res.data?.path ?: ""

                // Example: path "p", video "v", sound empty gives url "v"; with sound "s" as well,
                // url becomes "s"; with all three empty, url stays "".
                if (!res.data?.video.isNullOrEmpty()) {
                    url = res.data?.video ?: ""
                }

                if (!res.data?.sound.isNullOrEmpty()) {
                    url = res.data?.sound ?: ""
                }

                // The plain url is sent first with the caller's `options`, then a compressed form
                // goes through the generic success callback.
                getView()?.vRefreshApiResponse("ENDPOINT_SERVER_UPLOAD_MEDIA", url, options)
                // `CommonStringUtils.compress` is applied to the chosen url, including the empty
                // string when no url was set.
                val path = CommonStringUtils.compress(url)
                getView()?.vOnCallApiSuccess(method, path)
            }

            "ENDPOINT_SERVER_POST_ADD_MEDIA" -> {
                // The whole ImageResponse is serialized to JSON and compressed before it is passed
                // to the view as one String.
                val gson = Gson()
                val json = gson.toJson(response as ImageResponse)
                val path = CommonStringUtils.compress(json)
                getView()?.vOnCallApiSuccess(method, path)
            }
        }
    }

    /**
     * Calls `output` only when `input` is non-null, handing it the smart-cast non-null interactor.
     */
    private fun checkValidateContract(method: String, input: I?, output: (method: String, contract: I) -> Unit) {
        input?.let {
            output(method, it)
        }
    }

    /**
     * Entry point for every request: shows progress, then runs `init` with the key and the current
     * interactor only if one is attached. The upload methods pass action objects here instead of
     * lambdas, so those objects are themselves `(String, I) -> Unit` functions and are invoked
     * with the key and interactor.
     */
    fun initApi(inputMethod: String, init: (method: String, contract: I) -> Unit) {
        // Progress is shown even when no interactor is attached and `init` never runs; `runApi`
        // then shows it a second time for requests that do run.
        getView()?.showProgress()
        checkValidateContract(inputMethod, contract) { method, contract -> init(method, contract) }
    }

    override fun pServerNormalEvent(limit: Int, page: Int, latitude: Double, longitude: Double) {
        initApi("ENDPOINT_SERVER_NORMAL_EVENT_NONE") { method, it ->
            runApi(method, it.itServerGetAllNormalEvent(limit, page, latitude, longitude))
        }
    }

    override fun pGetJoinedHistories(page: Int, userId: String) {
        initApi("ENDPOINT_SERVER_GET_HISTORIES") { method, it ->
            runApi(method, it.iGetJoinedHistories(page, userId))
        }
    }

    /**
     * The post id goes in as `options`, so the success and error handlers can tell which post the
     * vote list belongs to.
     */
    override fun pSendListForVotingPost(params: ListForVotingRequest.ListForVotingParam) {
        initApi("ENDPOINT_SERVER_LIST_VOTE") { method, it ->
            runApi(method, it.iSendListForVotingPost(params), params.postId)
        }
    }

    override fun pSendSharingPost(
        type: String,
        pageSource: String,
        param: UserRequest.RequestSendSharing
    ) {
        initApi("ENDPOINT_SERVER_SHARE_POST") { method, it ->
            runApi(method, it.iSendSharingPost(type, pageSource, param))
        }
    }

    override fun pSendSharingEvent(
        type: String,
        pageSource: String,
        param: UserRequest.RequestSendSharingEvent
    ) {
        initApi("ENDPOINT_SERVER_SHARE_EVENT") { method, it ->
            runApi(method, it.iSendSharingEventId(type, pageSource, param))
        }
    }

    /**
     * The post id is passed as `options` so the result can be tied to its post.
     */
    override fun pGetListUserVotedPost(postId: String, page: Int) {
        initApi("ENDPOINT_SERVER_GET_LIST_USERS_VOTED_POST") { method, it ->
            runApi(method, it.iGetListUserVotedPost(postId, page), postId)
        }
    }

    /**
     * Copies the mutable property into a local val so the null check smart-casts; returns false
     * with no interactor, and true only when the stored user id equals `uuid`.
     */
    override fun pIsCurrentUserId(uuid: String?): Boolean {
        val contract = contract
        return contract != null && contract.iGetUserId() == uuid
    }

    /**
     * Shares the "ENDPOINT_SERVER_GET_POST_DETAIL" key with `pGetPostDetailViewPersonal`, so both
     * reach the same handlers even though they call different interactor methods.
     */
    override fun pGetDetailPostByUserId(postId: String, userId: String) {
        initApi("ENDPOINT_SERVER_GET_POST_DETAIL") { method, it ->
            runApi(method, it.iGetDetailPostByUserId(postId, userId))
        }
    }

    override fun pGetListUserVotedEvent(eventId: String, limit: Int, page: Int) {
        initApi("ENDPOINT_SERVER_LIST_USER_VOTED_EVENT") { method, it ->
            runApi(method, it.iGetListTopUserVotedEvent(eventId, limit, page))
        }
    }

    override fun pGetHeaderVotingEvents(limit: Int, page: Int) {
        initApi("ENDPOINT_SERVER_SEARCH_EVENT") { method, it ->
            runApi(method, it.iGetListHeaderVotingEvent(limit, page))
        }
    }

    override fun pSearchEventsByKeyWord(keyword: String, limit: Int, page: Int, categoryId: String) {
        initApi("ENDPOINT_SERVER_SEARCH_EVENT_BY_KEYWORD") { method, it ->
            runApi(method, it.iSearchEventByKeyword(keyword, limit, page, categoryId))
        }
    }

    override fun pGetNumbNotification() {
        initApi("ENDPOINT_SERVER_GET_NUMB_NOTIFICATION") { method, it ->
            runApi(method, it.iGetNumbNotification())
        }
    }

    override fun pGetListVotingEventsChild(
        eventId: String?,
        limit: Int,
        page: Int,
        search: String
    ) {
        // The fixed 0 is passed through unchanged as the interactor's last argument.
        initApi("ENDPOINT_SERVER_GET_LIST_POSTS_BY_EVENT_ID") { method, it ->
            runApi(method, it.iGetListVotingEventsChild(eventId, limit, page, search, 0))
        }
    }

    override fun pServerGetListAllNormalEvent(
        categoryId: String,
        limit: Int,
        page: Int,
        latLng: LatLng
    ) {
        // Latitude and longitude are repacked from the LatLng into a LocationMap inside an
        // IndexingParam together with limit and page.
        initApi("ENDPOINT_SERVER_ALL_NORMAL_EVENT") { method, it ->
            runApi(
                method, it.iServerGetListAllNormalEvent(
                    categoryId, IndexingRequest.IndexingParam(
                        limit,
                        page,
                        ListMapEventRequest.LocationMap(latLng.latitude, latLng.longitude)
                    )
                )
            )
        }
    }

    override fun pPerformServerChangePassword(
        old: String,
        newPass: String,
        confirm: String
    ) {
        initApi("ENDPOINT_SERVER_CHANGE_PASSWORD") { method, it ->
            runApi(method, it.iPerformServerChangePassword(ChangePasswordRequest.ChangePasswordParam(old, newPass, confirm)))
        }
    }

    /**
     * Returns an empty immutable list when no interactor is attached, so callers never get null.
     */
    override fun pGetListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD): List<String> {
        return if (contract == null)
            Collections.emptyList()
        else
            contract!!.iGetListLastSearchKeyword(type)
    }

    override fun pSaveListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD, list: List<String>) {
        contract?.iCacheListLastSearchKeyword(type, list)
    }

    /**
     * Shares its key with `pServerAcceptRequest`, which also sends the user id as `options`; this
     * one sends none, so handlers get null `options` for calls made from here.
     */
    override fun pServerPostAcceptRequestFollow(partnerId: String?) {
        initApi("ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW") { method, it ->
            runApi(
                method, it.iServerPostAcceptRequestFollow(partnerId)
            )
        }
    }

    /**
     * Shares its key with `pServerRejectRequest`; only that method passes the user id as
     * `options`.
     */
    override fun pServerPostRejectRequestFollow(partnerId: String?) {
        initApi("ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW") { method, it ->
            runApi(
                method, it.iServerPostRejectRequestFollow(partnerId)
            )
        }
    }

    override fun pServerPostCancelRequestFollow(partnerId: String?) {
        initApi("ENDPOINT_SERVER_POST_CANCEL_REQUEST_FOLLOW") { method, it ->
            runApi(
                method, it.iServerPostCancelRequestFollow(partnerId)
            )
        }
    }

    override fun pServerPostUnfollowRequestFollow(partnerId: String?) {
        initApi("ENDPOINT_SERVER_POST_UNFOLLOW") { method, it ->
            runApi(
                method, it.iServerPostUnfollowRequestFollow(partnerId)
            )
        }
    }

    override fun pServerPostRemoveFollower(partnerId: String?) {
        initApi("ENDPOINT_SERVER_POST_REMOVE_FOLLOWING") { method, it ->
            runApi(
                method, it.iServerPostRemoveFollower(partnerId)
            )
        }
    }

    /**
     * Hands the interactor to `output` typed as Any, so the caller must cast it back; nothing runs
     * when it is null.
     */
    fun getNoneNullContract(output: (Any) -> Unit) {
        contract?.let { output.invoke(it) }
    }

    override fun pServerGetListCategoryEvent() {
        initApi("ENDPOINT_SERVER_GET_CATEGORY_EVENT") { method, interactor ->
            runApi(method, interactor.iServerGetListCategoryEvent())
        }
    }

    override fun pServerGetListCategoryPartner() {
        initApi("ENDPOINT_SERVER_GET_CATEGORY_PARTNER") { method, interactor ->
            runApi(method, interactor.iServerGetListCategoryPartner())
        }
    }

    override fun pServerGetListParentCategoryEvent() {
        initApi("ENDPOINT_SERVER_GET_PARENT_CATEGORY_EVENT") { method, interactor ->
            runApi(method, interactor.iServerGetListParentCategoryEvent())
        }
    }

    override fun pServerGetListParentCategoryPartner() {
        initApi("ENDPOINT_SERVER_GET_PARENT_CATEGORY_PARTNER") { method, interactor ->
            runApi(method, interactor.iServerGetListParentCategoryPartner())
        }
    }

    override fun pServerUploadFileVideoPost(context: Context, file: File, tmpDataChat: String?) {
        // The upload action object receives the file, context, this presenter and the pending chat
        // JSON, and is invoked by `initApi` as its callback.
        initApi(
            "ENDPOINT_SERVER_UPLOAD_VIDEO_POST", UploadFileVideoPostAction(
                file,
                context,
                this,
                tmpDataChat
            )
        )
    }

    /**
     * Rebuilt on every access, so it reflects the current token, access key, locale and device id.
     * Values can be null, for example when no interactor is attached or no token is set. "lang" is
     * the default Locale's language code, such as "en".
     */
    val headerMultipart: Map<String, String?> get() {
        return mapOf(
            "token" to AppConstants.currentUserToken,
            "accessKey" to AppConstants.getCurrentAccessKey(),
            "app_version" to "1.0.4",
            "lang" to Locale.getDefault().language,
            "device_type" to "0",
            "device_id" to contract?.iGetDeviceId(),
            "device_token" to AppConstants.currentDeviceToken)
    }

    override fun pServerUploadFileChatAttachmentPhoto(
        context: Context,
        file: File,
        tmpDataChat: String?
    ) {
        // Same pattern as the video upload: the action object is the `initApi` callback and keeps
        // a reference to this presenter.
        initApi(
            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO",
            CorePresenterUploadChatPhoto(tmpDataChat, context, file, this)
        )

    }

    override fun pServerUploadFileChatAttachmentAudio(
        context: Context,
        file: File,
        tmpDataChat: String?
    ) {
        initApi(
            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_AUDIO",
            CorePresenterUploadChatAudio(file, context, this, tmpDataChat)
        )
    }

    /**
     * Marks the pending chat message as failed in the view with state value 5. `tmpDataChat` must
     * be the JSON of a ChatData, and its `chat_id` identifies the message.
     */
    fun handleFailUploadChatAttachment(tmpDataChat: String?){
        // Null, empty and all-whitespace strings skip parsing, so no view call is made for them.
        if (!tmpDataChat.isNullOrEmpty() && tmpDataChat.isNotBlank()) {
            // Gson throws on malformed JSON, and nothing here catches it; a JSON `null` literal
            // yields a null ChatData.
            val chatData = Gson().fromJson(tmpDataChat, ChatData::class.java)
            getView()?.vCreateMessageState(chatData.chat_id, 5)
        }
    }

    override fun pServerGetSearchingPromotions(page: Int, search: String) {
        initApi("ENDPOINT_SERVER_GET_SEARCHING_PROMOTION") { method, interactor ->
            runApi(method, interactor.iServerGetSearchingPromotion(page, search))
        }
    }

    /**
     * Runs as a database query through `runDb`; the recent chat data goes in as `options` so the
     * handler can use it with the result.
     */
    override fun pCheckListDbLocalIsEmptyViaUUID(uuid: String?, recentChatData: ChatData) {
        initApi("DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_UIID") { method, interactor ->
            runDb(method, interactor.iCheckListDbLocalIsEmptyViaUUID(uuid), recentChatData)
        }
    }

    override fun pCheckListDbLocalIsEmptyViaChatID(chat_id: String?, recentChatData: ChatData) {
        initApi("DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_CHAT_ID") { method, interactor ->
            runDb(method, interactor.iCheckListDbLocalIsEmptyViaChatID(chat_id), recentChatData)
        }
    }

    override fun pCheckListDbLocalIsEmptyViaID(id: String?, recentChatData: ChatData) {
        initApi("DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_ID") { method, interactor ->
            runDb(method, interactor.iCheckListDbLocalIsEmptyViaID(id), recentChatData)
        }
    }

    /**
     * The group id is passed as `options` so the member list can be matched to its group.
     */
    override fun pPerformServerGetMembersGroup(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_GET_MEMBERS_GROUP") { method, interactor ->
            runApi(method, interactor.iPerformServerGetMembersGroup(request), request.group_id)
        }
    }

    /**
     * The response is handled in `executeResponse` as a LoginResponse whose `data` refreshes the
     * view.
     */
    override fun pGetUserInfo() {
        initApi("ENDPOINT_SERVER_GET_USER_DETAIL") { method, interactor ->
            runApi(method, interactor.iGetProfileApi())
        }
    }

    /**
     * The whole param object becomes `options`, so the handler can read the `last_time` it was
     * requested with.
     */
    override fun pPerformServerGetLastestMessagesThread(param: ThreadRequest.GetLastestMessagesThreadParam) {
        Log.d("TEST_API",
            "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES start " + param.last_time)
        initApi("ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES") { method, interactor ->
            runApi(method, interactor.iPerformServerGetLastestMessagesThread(param), param)
        }
    }

    override fun prServerGetDetailInfo(eventId: String, latitude: Double, longitude: Double) {
        initApi("ENDPOINT_SERVER_DETAIL_EVENT") { method, interactor ->
            runApi(method, interactor.itServerGetDetailInfo(eventId, latitude, longitude))
        }
    }

    override fun pServerUploadFilePhotoPost(context: Context, file: File, tmpDataChat: String?) {
        initApi(
            "ENDPOINT_SERVER_UPLOAD_IMAGE",
            UploadFilePhotoPostAction(context, file, this, tmpDataChat)
        )
    }

    override fun pGetListActiveEvent() {
        initApi("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") { method, interactor ->
            runApi(method, interactor.iGetListActiveEvents())
        }
    }

    override fun pGetListPartner(limit: Int, page: Int) {
        initApi("ENDPOINT_SERVER_GET_LIST_PARTNER") { method, interactor ->
            runApi(method, interactor.iGetListPartner(limit, page))
        }
    }

    override fun pServerGetListMedia(pageNumber: Int, userId: String) {
        initApi("ENDPOINT_SERVER_GET_LIST_MEDIA") { method, interactor ->
            runApi(method, interactor.iServerGetListMedia(pageNumber, userId))
        }
    }

    override fun pServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam) {
        initApi("ENDPOINT_SERVER_POST_ADD_MEDIA") { method, interactor ->
            runApi(method, interactor.iServerPostAddMedia(request))
        }
    }

    override fun pServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam) {
        initApi("ENDPOINT_SERVER_GET_MY_ADD_MEDIA") { method, interactor ->
            runApi(method, interactor.iPerformServerGetAddMedia(request))
        }
    }

    /**
     * Both overloads use the "ENDPOINT_SERVER_UPLOAD_MEDIA" key but hand different action objects
     * to `initApi`; only this one carries no extra option.
     */
    override fun pServerUploadFileMedia(context: Context, file: File) {
        initApi("ENDPOINT_SERVER_UPLOAD_MEDIA", CorePresenterUploadMedia(context, file, this)
        )
    }

    /**
     * The option is serialized and logged before the upload action is created with it.
     */
    override fun pServerUploadFileMedia(context: Context, file: File, option: Any?) {
        Log.d("CorePresent", Gson().toJson(option))
        initApi("ENDPOINT_SERVER_UPLOAD_MEDIA", UploadFileMediaAction(context, file, this,option)
        )
    }

    override fun pServerUploadCommonFiles(context: Context, file: File, option: Any?) {
        initApi("ENDPOINT_SERVER_UPLOAD_COMMON_FILES", CorePresenterUploadCommonFiles(context, file, this, option)
        )
    }

    /**
     * Handled in `executeResponse` under the same key: pagination first, then the list data.
     */
    override fun pPerformServerGetListSuggestionFriend(request: SearchFriendRequest.SearchSuggestionFriend) {
        initApi("ENDPOINT_SERVER_GET_GET_LIST_SUGGESTION_FRIENDS") {key, interactor ->
            runApi(key, interactor.iPerformServerGetListSuggestionFriend(
                    request
            ))
        }
    }

    /**
     * The partner id is passed as `options` so the result can be matched to that user.
     */
    override fun pSendFollowingUser(partnerId: String, statusType: Int) {
        initApi("ENDPOINT_SERVER_FOLLOW_USER"){key, interactor ->
            runApi(key, interactor.iSendFollowingUser(partnerId, statusType), partnerId)
        }
    }

    override fun pServerGetListRequestFollowing(limit:Int, page:Int) {
        initApi("ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING"){key, interactor ->
            runApi(key, interactor.iServerGetListRequestFollowing(limit, page))
        }
    }

    /**
     * The group id is passed as `options` alongside the thread list request.
     */
    override fun pPerformServerGetListThread(param: ThreadRequest.GetListThreadParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_THREAD"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListThread(
                    param
            ), param.group_id)
        }
    }

    override fun pServerSendBookmarkEvent(request: BookmarkRequest.BookmarkParam) {
        initApi("ENDPOINT_SERVER_GET_BOOKMARK_EVENT"){key, interactor ->
            runApi(key, interactor.iSendBookmarkEvent(request))
        }
    }

    override fun pPerformServerGetListEventLocations(param: SearchEventRequest.ListEventLocation) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_LOCATION"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListEventLocations(param))
        }
    }

    /**
     * The new display name travels as `options` so the handler can apply it after success.
     */
    override fun pServerPutEditContact(request: GroupRequest.EditContactRequest) {
        initApi("ENDPOINT_SERVER_PUT_EDIT_CONTACT"){key, interactor ->
            runApi(key, interactor.iServerPutEditContact(request), request.display_name)
        }
    }

    /**
     * The media id is passed as `options` so the deleted item can be identified.
     */
    override fun pServerDeleteMedia(mediaId: String) {
        initApi("ENDPOINT_SERVER_DELETE_MEDIA"){key, interactor ->
            runApi(key, interactor.iServerDeleteMedia(mediaId), mediaId)
        }
    }

    override fun pServerPerformRequestBlockThisUser(request: ChatRequest.BlockUserParam) {
        initApi("ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER"){key, interactor ->
            runApi(key, interactor.iServerPerformRequestBlockThisUser(request))
        }
    }

    override fun pServerPerformRequestUnBlockThisUser(request: ChatRequest.BlockUserParam) {
        initApi("ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER"){key, interactor ->
            runApi(key, interactor.iServerPerformRequestUnBlockThisUser(request))
        }
    }

    override fun pServerPerformGetSubscribe() {
        initApi("ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID"){key, interactor ->
            runApi(key, interactor.iServerPerformGetSubcribe())
        }
    }

    override fun pPerformServerGetListOpeningChallenges(request: ChallengeRequest.GetOpeningChallenges) {
        initApi("ENDPOINT_SERVER_GET_LIST_OPENING_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListOpeningChallenges(request))
        }
    }

    override fun pPerformServerGetListMyChallenges(request: ChallengeRequest.GetOpeningChallenges) {
        initApi("ENDPOINT_SERVER_GET_LIST_MY_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListMyChallenges(request))
        }
    }

    override fun pPerformServerGetListEndChallenges(request: ChallengeRequest.GetOpeningChallenges) {
        initApi("ENDPOINT_SERVER_GET_LIST_END_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListEndChallenges(request))
        }
    }

    override fun pPerformServerGetDetailChallenges(request: ChallengeRequest.ActionChallenges) {
        initApi("ENDPOINT_SERVER_GET_DETAIL_CHALLENGES_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetDetailChallenges(request))
        }
    }

    /**
     * The whole request becomes `options`, so the handler sees which challenge was accepted.
     */
    override fun pPerformServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges) {
        initApi("ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerPostAcceptChallenges(request), request)
        }
    }

    override fun pPerformServerGetPassStep(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_PASS_STEP_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetPassStep(request))
        }
    }

    override fun pPerformServerGetResetStep(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_RESET_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetResetStep(request))
        }
    }

    override fun pPerformServerGetCompleteAllStep(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_COMPLETE_ALL_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetCompleteAllStep(request))
        }
    }

    override fun pPerformServerGetClaimRewardChallenge(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_CLAIM_REWARD_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetClaimRewardChallenge(request))
        }
    }

    override fun pPerformServerGetQrCodeMyReward(request: ChallengeRequest.ActionChallenges) {
        initApi("ENDPOINT_SERVER_GET_MY_QR_CODE_REWARD") { method, interactor ->
            runApi(method, interactor.iPerformServerGetQrCodeMyReward(request))
        }
    }

    override fun pSendSharingChallenge(type: String, pageSource: String, param: UserRequest.RequestSendSharingChallenge) {
        initApi("ENDPOINT_SERVER_SHARE_CHALLENGE") { method, interactor ->
            runApi(method, interactor.iSendSharingChallenge(type, pageSource, param))
        }
    }

    override fun pSendSharingPromotion(type: String, pageSource: String, param: UserRequest.RequestSendSharingPromotion) {
        initApi("ENDPOINT_SERVER_SHARE_PROMOTION") { method, interactor ->
            runApi(method, interactor.iSendSharingPromotion(type, pageSource, param))
        }
    }

    override fun pSendSharingPartner(type: String, pageSource: String, param: UserRequest.RequestSendSharingPartner) {
        initApi("ENDPOINT_SERVER_SHARE_PARTNER") { method, interactor ->
            runApi(method, interactor.iSendSharingPartner(type, pageSource, param))
        }
    }

    override fun pServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam) {
        initApi("ENDPOINT_SERVER_PUT_MODIFIED_POST") { method, interactor ->
            runApi(method, interactor.iServerPutModifiedPost(request))
        }
    }

    /**
     * The member id is passed as `options` with the request.
     */
    override fun pPerformServerGetChatDetailMember(request: ContactRequest.GetChatDetailMember) {
        initApi("ENDPOINT_SERVER_CHAT_DETAIL_MEMBER") { method, interactor ->
            runApi(method, interactor.iPerformServerGetChatDetailMember(request), request.member_id)
        }
    }

    override fun pPerformServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_POST_SET_SECRET_CHAT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostSetSecretConversationGroup(request))
        }
    }

    override fun pPerformServerPutModifiedThreadName(param: ThreadRequest.ModifiedThreadName) {
        initApi("ENDPOINT_SERVER_PUT_MODIFIED_THREAD_NAME") { method, interactor ->
            runApi(method, interactor.iPerformServerPutModifiedThreadName(param))
        }
    }

    override fun pServerPutOneNotification(notificationId: String?) {
        initApi("ENDPOINT_SERVER_PUT_READ_ONE_NOTIFICATION") { method, interactor ->
            runApi(method, interactor.iServerPutOneNotification(notificationId))
        }
    }

    override fun pPerformServerPostBookmarkChallenge(request: BookmarkRequest.BookmarkParam) {
        initApi("ENDPOINT_SERVER_POST_BOOKMARK_CHALLENGE") { method, interactor ->
            runApi(method, interactor.iPerformServerPostBookmarkChallenge(request))
        }
    }

    override fun pPerformServerPostBookmarkPromotion(request: BookmarkRequest.BookmarkParam) {
        initApi("ENDPOINT_SERVER_POST_BOOKMARK_PROMOTION") { method, interactor ->
            runApi(method, interactor.iPerformServerPostBookmarkPromotion(request))
        }
    }

    override fun pServerPostFollowPartner(partnerId: String, stateFollow: Int) {
        initApi("ENDPOINT_SERVER_POST_FOLLOW_PARTNER") { method, interactor ->
            runApi(method, interactor.iServerPostFollowPartner(partnerId, stateFollow))
        }
    }

    override fun pPerformServerGetExploreListNearby(param: ExploreNearbyRequest.ExploreNearbyParam) {
        initApi("ENDPOINT_SERVER_GET_EXPLORE_LIST_NEARBY") { method, interactor ->
            runApi(method, interactor.iPerformServerGetExploreListNearby(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionAll(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetHomeSearchingSuggestionAll(param))
        }
    }

    /**
     * The post id is passed as `options` so the share list can be matched to its post.
     */
    override fun pPerformServerGetListPostShareDetail(request: ListSharingPostDetailRequest.ListSharingPostDetailParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListPostShareDetail(request), request.postId)
        }
    }

    /**
     * Uses the same key as `pGetDetailPostByUserId`, so both results go through one handler.
     */
    override fun pGetPostDetailViewPersonal(postId: String) {
        initApi("ENDPOINT_SERVER_GET_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListPostDetailPersonal(postId))
        }
    }

    /**
     * Errors for this key are swallowed by `displayErrorApi`, so a failed load shows no message.
     */
    override fun pGetListCommonReact() {
        initApi("ENDPOINT_SERVER_GET_LIST_COMMON_REACT") { method, interactor ->
            runApi(method, interactor.iPerformServerFetListCommonReact())
        }
    }

    /**
     * The post uid is passed as `options` so the reaction result can be tied to its post.
     */
    override fun pPostReactForPost(postUid: String, reactCode: String, type: Int) {
        initApi("ENDPOINT_SERVER_POST_REACT_FOR_POST") { method, interactor ->
            runApi(method, interactor.iPerformServerPostReactPost(postUid, reactCode, type), postUid)
        }
    }

    override fun pGetReactPost(postUid: String) {
        initApi("ENDPOINT_SERVER_GET_ALL_REACT_POST") { method, interactor ->
            runApi(method, interactor.iPerformServerGetAllReactPost(postUid))
        }
    }

    override fun pGetTypeReactPost(postId: String, reactId: String) {
        initApi("ENDPOINT_SERVER_GET_TYPE_REACT_POST") { method, interactor ->
            runApi(method, interactor.iPerformServerGetTypeReact(postId, reactId))
        }
    }

    override fun pPerformServerGetListComment(request: CommentRequest.ListCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_COMMENT"){ method, interactor ->
            runApi(method, interactor.iPerformServerGetListComment(request))
        }
    }

    override fun pPerformServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam) {
        // The comment-related methods below pass either the comment id or the post id as
        // `options`, so the handler knows which thread to update.
        initApi("ENDPOINT_SERVER_GET_LIST_COMMENT_OF_REPLY") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetListReplyViaComment(request), request.commentId)
        }
    }

    override fun pPerformServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam) {
        initApi("ENDPOINT_SERVER_POST_NEW_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerPostCreateNewComment(request), request.commentId)
        }
    }

    override fun pPerformServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam) {
        initApi("ENDPOINT_SERVER_POST_EDIT_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerPutEditOldComment(request), request.commentId)
        }
    }

    override fun pPerformServerDeleteComment(request: CommentRequest.DeleteCommentParam) {
        initApi("ENDPOINT_SERVER_POST_DELETE_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerDeleteComment(request), request.commentId)
        }
    }

    override fun pPerformServerGetListNewComment(request: CommentRequest.ListCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetListNewComment(request), request.postId)
        }
    }

    override fun pPerformServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT_OF_REPLY") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iPerformServerGetListReplyViaNewComment(request),
                request.commentId
            )
        }
    }

    override fun pPerformServerGetListRelatedPost(postId: String, page: Int) {
        initApi("ENDPOINT_SERVER_GET_RELATED_POST") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetListRelatedPost(postId, page), postId)
        }
    }

    override fun pSendVerifyPhone(phone: String, code: String) {
        initApi("ENDPOINT_SERVER_VERIFY_PHONE") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iSendVerifyPhone(phone, code))
        }
    }

    /**
     * The whole request becomes `options` for the handler.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        initApi("ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerPostUpdateFirebaseLink(request), request)
        }
    }

    /**
     * Xu li requests
     */
    override fun pServerGetListFollowers(param: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_FOLLOWER") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerGetListFollowers(param)
            )
        }
    }

    override fun pServerGetListFollowing(param: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_FOLLOWING") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerGetListFollowing(param)
            )
        }
    }

    /**
     * Sends the user id as `options`, unlike `pServerPostAcceptRequestFollow` under the same key.
     */
    override fun pServerAcceptRequest(param: UserRequest.RequestFollowParam) {
        initApi("ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerAcceptRequest(param),
                param.user_id
            )
        }
    }

    /**
     * Sends the user id as `options`, unlike `pServerPostRejectRequestFollow` under the same key.
     */
    override fun pServerRejectRequest(param: UserRequest.RequestFollowParam) {
        initApi("ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerRejectRequest(param),
                param.user_id
            )
        }
    }

    override fun pPostUpdateSettings(request: UpdateSettingRequest.UpdateSettingParam) {
        initApi("ENDPOINT_SERVER_POST_UPDATE_SETTINGS") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iPostUpdateSettings(request)
            )
        }
    }

    /**
     * The LocalMediaData goes in as `options` and comes back with the server result in
     * `executeResponse`.
     */
    override fun pServerAddMediaToAlbum(params: AddMediaRequest, localMediaData: LocalMediaData) {
        initApi("ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM") {
            inputMethod, it ->
            runApi(inputMethod, it.iServerAddMediaToAlbum(params), localMediaData)
        }
    }

    /**
     * Builds one request for the album with one item for each local media entry, in list order; an
     * empty list sends an album with no media.
     */
    override fun pServerAddListMediaToAlbum(albumId: String, localMediaData: List<LocalMediaData>) {
        val request = AddListMediaRequest()
        request.album_id = albumId

        // Each item takes the server path, the type as a string and the thumbnail image value from
        // the local entry.
        localMediaData.forEach {
            request.media.add(
                MediaRequestItem(it.serverPath, it.type.toString(), it.uploadThumbImage)
            )
        }

        Log.d("pServerAddListMediaToAlbum" , Gson().toJson(request))

        // The original local list is passed as `options` so the view can pair the response with
        // the items it sent.
        initApi("ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iServerAddListMediaToAlbum(request), localMediaData)
        }
    }

    /**
     * Handled in `executeResponse` under this key; a null keyword list reaches the view as an
     * empty list.
     */
    override fun pPerformServerGetHomeSearchingSuggestion(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetHomeSearchingSuggestion(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetHomeSearchingSuggestionEvent(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetHomeSearchingSuggestionPeople(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam) {
        // Uses the MERCHANT key, so the result goes through the shared typed-search branch in
        // `executeResponse`.
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionPartner(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionChallenge(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionPromotion(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionPosts(param))
        }
    }

    override fun pPerformServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_OTHER_FOLLOWERS") { method, it ->
            runApi(method, it.iPerformServerGetListOtherFollowers(request))
        }
    }

    override fun pPerformServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_OTHER_FOLLOWINGS") { method, it ->
            runApi(method, it.iPerformServerGetListOtherFollowings(request))
        }
    }

    /**
     * On success the handler only checks that the response is a CoreResponse before calling
     * `vOnCallApiSuccess`.
     */
    override fun pPerformServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation) {
        initApi("ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostCreateSingleConversation(request), request)
        }
    }

    override fun iPerformServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation) {
        initApi("ENDPOINT_SERVER_GET_MESSAGE_HISTORY_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerGetMessageHistoryConversation(request))
        }
    }

    override fun pServerGetListRecentChat(param: ChatConversationRequest.SearchConversation) {
        initApi("ENDPOINT_SERVER_GET_LIST_RECENT_CHAT") { method, it ->
            runApi(method, it.iPerformServerGetListRecentChat(param))
        }
    }

    override fun pPerformServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_PIN_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostPinConversation(request))
        }
    }

    override fun pPerformServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_UNPIN_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostUnPinConversation(request))
        }
    }

    override fun pPerformServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_MUTE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostMuteConversation(request))
        }
    }

    override fun pPerformServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_UNMUTE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostUnMuteConversation(request))
        }
    }

    override fun pPerformServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_HIDE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostHideConversation(request))
        }
    }

    override fun pPerformServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_UNHIDE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostUnHideConversation(request))
        }
    }

    override fun pPerformServerGetListAllEvent(param: AllEventRequest.SearchAllEvent) {
        initApi("ENDPOINT_SERVER_GET_ALL_EVENT") { method, it ->
            runApi(method, it.iPerformServerGetListAllEvent(param))
        }
    }

    override fun pPerformServerGetChatFindingFriend(request: ContactRequest.GetChatFindingFriend) {
        initApi("ENDPOINT_SERVER_GET_FIND_FRIEND") { method, it ->
            runApi(method, it.iPerformServerGetChatFindingFriend(request))
        }
    }

    override fun pPerformServerDeleteSingleConversation(request: SingleChatRequest.DeleteConversation) {
        initApi("ENDPOINT_SERVER_DELETE_SINGLE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerDeleteSingleConversation(request))
        }
    }

    override fun pPerformServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting) {
        initApi("ENDPOINT_SERVER_PUT_AUTO_JOIN_GROUP") { method, it ->
            runApi(method, it.iPerformServerPutAutoJoinGroup(request))
        }
    }

    override fun pPerformServerGetListMemberInGroup(request: GroupSettingRequest.GetListMemberInGroup) {
        initApi("ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListMemberInGroup(request))
        }
    }

    override fun pPerformServerPostAddMemberToGroup(request: GroupSettingRequest.AddMemberInGroup) {
        // Shares the CoreResponse success branch with the single-conversation key.
        initApi("ENDPOINT_SERVER_ADD_MEMBER_GROUP") { method, interactor ->
            runApi(method, interactor.iPerformServerPostAddMemberToGroup(request))
        }
    }

    /**
     * `request.user` becomes `options`; the handler casts it to UserPost with `as?`, so another
     * type reaches the view as null.
     */
    override fun pPerformServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting) {
        initApi("ENDPOINT_SERVER_POST_LEAVE_GROUP") { method, interactor ->
            runApi(method, interactor.iPerformServerPostLeaveGroup(request), request.user)
        }
    }

    /**
     * The whole message param becomes `options` for the handler.
     */
    override fun pPerformServerCreateMessageForSharing(param: ChatRequest.CreateNewMessageParam) {
        initApi("ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING") { method, interactor ->
            runApi(method, interactor.iPerformServerCreateMessageForSharing(param), param)
        }
    }

    /**
     * The chat id is passed as `options` so the fetched metadata can be matched to its message.
     */
    override fun pPerformServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam) {
        initApi("ENDPOINT_SERVER_GET_FETCHING_URL_METADA") { method, interactor ->
            runApi(method, interactor.iPerformServerGetFetchingMetadataLink(request), request.chatId)
        }
    }

    override fun pPerformServerGetListReportPostDetail() {
        initApi("ENDPOINT_SERVER_GET_REPORT_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListReportPostDetail())
        }
    }

    override fun pPerformServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam) {
        initApi("ENDPOINT_SERVER_POST_REPORT_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerPostReportPostDetail(request))
        }
    }

    override fun pPerformServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam) {
        initApi("ENDPOINT_SERVER_POST_HIDE_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerPutHidePostDetail(request))
        }
    }

    override fun pDeletePost(postId: String) {
        initApi("ENDPOINT_SERVER_DELETE_POST") { method, interactor ->
            runApi(method, interactor.iDeletePost(postId))
        }
    }

    override fun pPostNoti(params: PostNotiParam) {
        initApi("ENDPOINT_SERVER_POST_ON_OFF_NOTI") { method, interactor ->
            runApi(method, interactor.iPostNoti(params))
        }
    }

    /**
     * The result goes through the place-search branch, which passes the candidates list to the
     * view.
     */
    override fun pPerformServerGetSearchingSuggestionPlaceLocation(param: SearchPlaceLocationRequest.SearchPlaceLocationParam) {
        initApi("ENDPOINT_SERVER_GET_SEARCH_LOCATION_PLACE") { method, interactor ->
            runApi(method, interactor.iPerformServerGetSearchingSuggestionPlaceLocation(param))
        }
    }

    /**
     * On success the view only receives `vOnCallApiSuccess` with this key.
     */
    override fun pPerformServerPostCTAEmptyExplore(request: ExploreCTAEmptyRequest.ExploreCTAEmptyParam) {
        initApi("ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE") { method, interactor ->
            runApi(method, interactor.iPerformServerPostCTAEmptyExplore(request))
        }
    }

    override fun pPerformSeverGetEcomMyCart(step: Int) {
        initApi("ENDPOINT_SERVER_GET_ECOM_MY_CART") { method, interactor ->
            runApi(method, interactor.iPerformSeverGetEcomMyCart(step))
        }
    }

    /**
     * The param's `option` field is passed through as `options`, as in the subtract and delete
     * cart calls below.
     */
    override fun pPerformServerPostQuantityProductInCart(param: EcomRequest.EcomProductParam) {
        initApi("ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostQuantityProductInCart(param), param.option)
        }
    }

    override fun pPerformServerPostSubQuantityProductInCart(param: EcomRequest.EcomProductParam) {
        initApi("ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostSubQuantityProductInCart(param), param.option)
        }
    }

    override fun pPerformServerGetListCategories(request: EcomRequest.EcomParam) {
        initApi("ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListCategories(request))
        }
    }

    override fun pPerformServerGetListSubCategories(request: EcomRequest.EcomParam) {
        initApi("ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListSubCategories(request))
        }
    }

    override fun pPerformServerDeleteProductInCart(param: EcomRequest.EcomProductParam) {
        initApi("ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART") { method, interactor ->
            runApi(method, interactor.iPerformServerDeleteProductInCart(param), param.option)
        }
    }

    override fun pPerformServerGetEcomKeyword() {
        initApi("ENDPOINT_SERVER_GET_ECOM_KEYWORD") { method, interactor ->
            runApi(method, interactor.iPerformServerGetEcomKeyword())
        }
    }

    /**
     * Uses the ecommerce search key, so the result is handled by the EcomSearchResponse branch.
     */
    override fun pPerformServerGetHomeSearchingSuggestionShopping(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD") { method, interactor ->
            runApi(method, interactor.iPerformServerGetHomeSearchingSuggestionShopping(param))
        }
    }

    /**
     * The result goes through the single-chat branch, which calls the view only when the nested
     * detail is non-null.
     */
    override fun pServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam){
        initApi("ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING"){ method, interactor ->
            runApi(method, interactor.iServerGetSingleChatSetting(request))
        }
    }

    override fun pLoadListDbChatData(uuid: String, messageTime: Long, page: Int) {
    }

    override fun pLoadListDbChatDataViaID(id: String, messageTime: Long, page: Int) {
    }

    companion object {
        // Device id: four random matrix indices, the sum of the two matrix values they
        // point to (matrix read from the "setting.txt" asset), then 30 random characters.
        fun getRandomDeviceId(context: Context?): String{
            // A null context gives an empty id; `pGenerateNewDeviceId` treats that as no id, while
            // `prCheckUserLogined` and `pCacheFirebaseToken` cache it as returned.
            if (context == null) return ""
            // The asset must exist; `open` throws otherwise, before the Scanner's try block.
            val istream = context.assets.open("setting.txt")
            val sc = Scanner(BufferedReader(InputStreamReader(istream)))
            // Ten rows of ten ints, all zero until filled from the file.
            val myArray = Array(10, {IntArray(10)})
            try {
                // Each pass of the outer loop reads exactly ten lines into rows 0–9, so a later
                // block of ten overwrites the earlier one. A block that ends early makes
                // `nextLine` throw NoSuchElementException.
                while (sc.hasNextLine()) {
                    for (i in myArray.indices) {
                        val line = sc.nextLine()
                        // Values are split on single spaces: a double space yields an empty token
                        // that `toInt` rejects, and more than ten values on a line overflow the
                        // row.
                        for ((j, v) in line.trim().split(" ").withIndex()) {
                            myArray[i][j] = v.toInt()
                        }

                    }
                }
            } finally {
                // Closing the Scanner also closes the reader chain and the asset stream beneath
                // it.
                sc.close()
            }
            var dId = ""
            // Each index is a digit from 0 to 9, so it is both one character of the id and a valid
            // row or column of the matrix.
            val t1 = Random.nextInt(0, 10)
            val t2 = Random.nextInt(0, 10)
            val r1 = Random.nextInt(0, 10)
            val r2 = Random.nextInt(0, 10)

            dId += t1.toString()
            dId += t2.toString()
            dId += r1.toString()
            dId += r2.toString()
            // Example: t1=3, t2=7, r1=0, r2=9 give the prefix "3709", followed by the decimal sum
            // of myArray[3][7] and myArray[0][9]. The sum's digit count varies, so the total
            // length is not fixed.
            dId += (myArray[t1][t2] + (myArray[r1][r2])).toString()

            // 62 characters: lowercase letters, uppercase letters and digits.
            val charPool : List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            Log.d("MATRIX","myArray[0][0]= "+myArray[0][0])
            (0..29).forEach { _ ->
                dId += charPool.random()
            }
            // Example shape: four digits, the matrix sum, then 30 characters drawn with `random()`
            // from the pool.
            return dId
        }
    }
}
