package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.SnapbleApp
import app.deli.com.snapble.data.network.response.DataZip2
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant

import com.androidnetworking.error.ANError
import com.github.dhl.linkablelog.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@Suppress("UNCHECKED_CAST")
abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> constructor(
    protected var contract: I?,
    protected val schedulerProvider: SchedulerProvider,
    protected val compsiteDisposable: CompositeDisposable
) : ICorePresenter<V, I> {

    /**
     * Null whenever no view is attached. Every view call goes through a safe call, so late
     * callbacks do nothing.
     */
    private var view: V? = null

    private val isViewAttached: Boolean
        get() = view != null

    fun getCurrentPage(method: String): Int {
        return LocalConstant.getCurrentPage(method)
    }

    fun getCurrentMaxPage(method: String): Int {
        return LocalConstant.getCurrentMaxPage(method)
    }

    fun getCurrentLocalData(method: String): Any? {
        return LocalConstant.getCurrentLocalData(method)
    }

    fun getCurrentLocalList(method: String): MutableList<Any?> {
        return LocalConstant.getCurrentLocalList(method)
    }

    fun updateCurrentPage(method: String, pagination: Pagination) {
        LocalConstant.updateCurrentPage(method, pagination)
    }

    fun updateCurrentMaxPage(method: String, pagination: Pagination) {
        LocalConstant.updateCurrentMaxPage(method, pagination)
    }

    fun updateCurrentData(method: String, data: Any?) {
        LocalConstant.updateCurrentData(method, data)
    }

    fun updateCurrentLocal(method: String, list: List<*>) {
        LocalConstant.updateCurrentLocal(method, list)
    }

    fun removeCurrentData(method: String) {
        val listKey = arrayListOf(method)
        LocalConstant.removeMultiKey(listKey.toMutableList())
    }

    fun removeCurrentData(vararg methods: String) {
        LocalConstant.removeMultiKey(methods.toMutableList())
    }

    /**
     * ("M", "7") gives "M_7". A null id gives "M_null".
     */
    fun getKeyLocalSpecialId(method: String, id: String?): String {
        return "$method" + "_" + "$id"
    }

    override fun onAttach(view: V) {
        this.view = view
    }

    override fun getView(): V? {
        return view
    }

    /**
     * Disposing cancels in-flight requests so their callbacks never run. A disposed
     * CompositeDisposable disposes anything added later at once, so this presenter cannot run
     * requests again after detach.
     */
    override fun onDetach() {
        compsiteDisposable.dispose()
        view = null
        contract = null
    }

    override fun pForceUserLogout() {
        contract?.iClearDataUser()
    }

    override fun pCacheUserPhone(phone: String) {
        contract?.iCacheUserPhone(phone)
    }

    /**
     * Returns true only for a non-empty cached phone, which is also published to AppConstants.
     */
    override fun pGetUserPhone(): Boolean {
        var iGetUserPhone = false
        if (contract != null) {
            val cacheUsePhone = contract?.iGetUserPhone()
            if (!cacheUsePhone.isNullOrEmpty()) {
                cacheUsePhone?.let {
                    AppConstants.updateCurrentUserPhone(it)
                }
                iGetUserPhone = true
            }
        }
        return iGetUserPhone
    }

    override fun pSendVerifyCode(phone: String) {
        if (contract != null) {
            // The phone is cached and published before the request starts, so it stays stored even
            // if sending the code fails.
            contract?.iCacheUserPhone(phone)
            AppConstants.updateCurrentUserPhone(phone)
            initApi("ENDPOINT_SERVER_SEND_VERIFY_CODE") { method, contract ->
                runApi(method, contract.iSendVerifyCode(phone))
            }
        }
    }

    // Splits long messages into chunks of 4000 characters
    private fun logData(tag: String, dataLog: String, prefix: String) {
        // A 9000-character message logs 4000 characters plus the prefix, another 4000 plus the
        // prefix, then the last 1000 with no prefix.
        if (dataLog.length > 4000) {
            Log.d(tag, "${dataLog.substring(0, 4000)} $prefix")
            val newString = dataLog.substring(4000)
            logData(tag, newString, prefix)
        } else {
            Log.d(tag, dataLog)
        }
    }

    override fun validRequestApi(valid: () -> Unit, notValid: () -> Unit) {
        if (prCheckUserLogined()) {
            valid()
        } else {
            notValid()
        }
    }

    override fun prCheckUserLogined(): Boolean {
        contract?.let { it ->
            // Init data logged
            AppConstants.updateCurrentUserToken(it.iGetUserToken())
            AppConstants.updateCurrentUserUUID(it.iGetUserId())
            AppConstants.updateCurrentJid(it.iGetJid())
            AppConstants.updateCurrentCredentials(it.iGetCredentials())

            val tempDeviceId = it.iGetDeviceId()
            Log.d("DEVICE_ID", "prCheckUserLogined deviceId= $tempDeviceId")
            // A null or blank stored device id is replaced with a newly generated one before it is
            // published.
            if (tempDeviceId.isNullOrBlank()) {
                val newDeviceId = getRandomDeviceId(SnapbleApp.snapbleContext)
                it.iCacheDeviceId(newDeviceId)
            }
            // The id is read back from the interactor, so AppConstants holds what was actually
            // stored.
            AppConstants.updateCurrentDeviceId(it.iGetDeviceId())
            Log.d(
                "TEST",
                "prCheckUserLogined getCurrentUserToken= ${if (AppConstants.getCurrentUserToken().isNullOrEmpty()) "empty" else "***"}"
            )
            Log.d("TEST", "prCheckUserLogined getCurrentUserUUID= ${AppConstants.getCurrentUserUUID()}")
            Log.d("TEST", "prCheckUserLogined updateCurrentDeviceId= ${AppConstants.getCurrentDeviceId()}")
            // The session values above are published whether or not the user counts as logged in.
            return it.isUserLogged()
        }

        // With no interactor, for example after onDetach, the user is treated as logged out and
        // validRequestApi runs notValid.
        return false
    }

    override fun pCacheFirebaseToken(newToken: String) {
        contract?.let {
            it.iCachedFirebaseToken(newToken)
            var tempDeviceId = it.iGetDeviceId()
            Log.d("DEVICE_ID", "CorePresenter pCacheFirebaseToken deviceId= $tempDeviceId")
            // Only a null id is replaced here. A blank id is sent on unchanged.
            if (tempDeviceId == null) {
                tempDeviceId = getRandomDeviceId(SnapbleApp.snapbleContext)
                it.iCacheDeviceId(tempDeviceId)
            }
            pUpdateFirebase(newToken, tempDeviceId)
        }
    }

    override fun pGenerateNewDeviceId() {
        val deviceId = getRandomDeviceId(SnapbleApp.snapbleContext)
        // A blank generated id leaves the stored id untouched.
        if (deviceId.isNullOrBlank()) return
        contract?.iCacheDeviceId(deviceId)
        AppConstants.updateCurrentDeviceId(deviceId)
    }

    override fun pGetCacheFirebaseToken() {
        contract?.iGetCachedFirebaseToken()
    }

    @Suppress("UNCHECKED_CAST")
    private fun displayErrorApi(
        method: String,
        contract: I,
        err: Any?,
        disposable: Observable<Any>?,
        options: Any? = null
    ) {
        // Anything other than an ANError fails the cast and lands in the catch below. So does a
        // null error message, through the !!. Either way the progress is hidden and no error is
        // shown.
        try {
            logData(
                "CorePresenter",
                "displayErrorApi 1 ${contract.iGetErrorMessage(err as ANError)!!} $method",
                "1-displayErrorApi $method"
            )
            logData(
                "CorePresenter",
                "displayErrorApi 2 ${contract.iGetErrorCode(err as ANError)} $method",
                "2-displayErrorApi $method"
            )
            getView()?.hideProgress()
            getView()?.hideProgressBar()
            // The methods listed here fail silently, with only the progress hidden. Every other
            // method reports its code and message to the view.
            when (method) {
                "ENDPOINT_SERVER_UPDATE_FIREBASE" -> {}
                "ENDPOINT_SERVER_GET_NUMB_NOTIFICATION" -> {}
                "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                    Log.d(
                        "CorePresenter",
                        "displayErrorApi ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE localId= ${options as? String}"
                    )
                    // The 170000 code asks the view to refresh before the failed message state is
                    // reported.
                    if (contract.iGetErrorCode(err as ANError) == AppConstants.CodeActionActivityResult.ERROR_170000.code) {
                        getView()?.vRefreshApiResponse(
                            method,
                            AppConstants.CodeActionActivityResult.ERROR_170000.code,
                            null
                        )
                    }
                    // The local id travels in options. Anything that is not a String arrives as
                    // null.
                    getView()?.vCreateMessageState(options as? String, 1)
                }

                "ENDPOINT_SERVER_POST_MARK_READ_MESSAGES" -> {}

                "ENDPOINT_SERVER_GET_LIST_COMMON_REACT" -> {}
                else -> getView()?.showErrorRequest(
                    contract.iGetErrorCode(err as ANError),
                    contract.iGetErrorMessage(err),
                    method,
                    disposable
                )
            }
        } catch (e: Exception) {
            logData("CorePresenter", "displayErrorApi 3 ${e.message} $method", "3-displayErrorApi")
            getView()?.hideProgress()
            getView()?.hideProgressBar()
        }
    }

    fun <T : Any> runApi(method: String, disposable: Observable<T>?, options: Any? = null) {
        getView()?.showProgress()
        // The request is subscribed only while an interactor is attached. The observable must then
        // be non-null, or the !! throws.
        contract?.let { contract ->
            compsiteDisposable.add(
                disposable!!
                    .compose(schedulerProvider.ioToMainObservableScheduler())
                    .subscribe(
                        { response ->
                            executeResponse(method, response, options)
                        },
                        { err -> displayErrorApi(method, contract, err, disposable as Observable<Any>, options) }
                    )
            )
        }
    }

    /**
     * Zip emits only once both sources have emitted. An error from either goes to displayErrorApi
     * with no observable to pass on. Both sources must be non-null.
     */
    fun <T : Any, Y : Any> runMutableApi(
        method: String,
        disposable1: Observable<T>?,
        disposable2: Observable<Y>?,
        options: Any? = null
    ) {
        getView()?.showProgress()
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
     * Unlike runApi, this also forwards isFromPush and arr to executeResponse.
     */
    fun <T : Any> runDb(method: String, disposable: Observable<T>?, options: Any? = null, isFromPush:Boolean? = false, vararg arr: String) {
        getView()?.showProgress()
        contract?.let { contract ->
            compsiteDisposable.add(
                disposable!!
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                        { response -> executeResponse(method, response, options, isFromPush, *arr) },
                        { err -> displayErrorApi(method, contract, err, disposable as Observable<Any>, options) }
                    )
            )
        }
    }

    //******************** API *********************//

    override fun pUpdateFirebase(deviceToken: String, deviceId: String) {
        initApi("ENDPOINT_SERVER_UPDATE_FIREBASE") { method, interactor ->
            runApi(method, interactor.iUpdateFirebase(deviceToken, deviceId))
        }
    }

    override fun pPerformServerPostLogout() {
        initApi("ENDPOINT_SERVER_POST_LOGOUT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostLogout())
        }
    }

}
