package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * Base presenter that runs every request through initApi and runApi. The view and the interactor
 * are both nullable, and every view callback uses a safe call, so results that arrive after the
 * view is detached are dropped.
 */
abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> : ICorePresenter<V, I> {

    var view: V? = null

    /**
     * A null interactor never reaches the server: initApi reports the unauthorized-user message
     * instead.
     */
    var interactor: I? = null

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    // Base

    fun initApi(inputMethod: String, init: ((method: String, interactor: I) -> Unit)) {

        // Prepare interactor
        interactor?.let {

            // View is not loading
            view?.setLoading(false)

            // Check network connection
            if (view?.isInternetAvailable() == false) {
                // When offline, loading is already off and init is never invoked. The view gets no
                // error callback, so any offline message is left to the view's
                // isInternetAvailable.
                return
            }

            // Loading
            view?.setLoading(true)

            // Init request
            init.invoke(inputMethod, it)
        } ?: let {

            // Hide loading
            view?.setLoading(false)

            // Invoke on fail
            view?.onError(R.string.unauthorized_user_error_message)
        }
    }

    /**
     * The method string is handed back unchanged in onSuccess, so the view can tell which call a
     * result belongs to.
     */
    open fun <T : Any> runApi(
        method: String,
        disposable: Observable<T>,
        options: Any? = null
    ) {
        // After onCleared this is null, and the safe call skips its argument. The Observable is
        // then never subscribed, and no callback fires for this request.
        compositeDisposable?.add(
            disposable
                .retry(3)
                .compose(RxUtils.mainThread())
                .subscribe({

                    // Hide loading
                    view?.setLoading(false)

                    // ResponseList is tested before Response, so a value matching both takes the
                    // list branch, which never forwards options. Any other type is passed to
                    // onSuccess as it is.
                    when (it) {

                        // Handle kind of Response in OnSuccess
                        is ResponseList<*> -> {

                            // Codes other than SUCCESS, UNAUTHORIZED and FAILURE reach no
                            // callback, though loading is already hidden.
                            when (it.responseCode) {

                                // 200
                                ResponseDomain.SUCCESS -> view?.onSuccess(method, it.data)

                                // Unauthorized
                                ResponseDomain.UNAUTHORIZED -> view?.onResponseError(
                                    ResponseDomain.UNAUTHORIZED,
                                    it.responseMessage
                                )

                                // Something went wrong
                                ResponseDomain.FAILURE -> view?.onResponseError(it.responseMessage)
                            }
                        }

                        // Handle kind of Response in OnSuccess
                        is Response<*> -> {

                            when (it.responseCode) {

                                // 200
                                ResponseDomain.SUCCESS -> {
                                    // options carries a caller-supplied id, such as member_id or
                                    // postId. This lets the view match a result to the item that
                                    // asked for it.
                                    if (options != null) {
                                        view?.onSuccess(method, it.data, options)
                                    } else {
                                        view?.onSuccess(method, it.data)
                                    }
                                }


                                // Unauthorized
                                ResponseDomain.UNAUTHORIZED -> view?.onResponseError(
                                    ResponseDomain.UNAUTHORIZED,
                                    it.responseMessage
                                )

                                // Something went wrong
                                ResponseDomain.FAILURE -> view?.onResponseError(it.responseMessage)
                            }
                        }

                        else -> view?.onSuccess(method, it)
                    }

                }, { throwable ->

                    // Hide loading
                    view?.setLoading(false)

                    // Un-authorization
                    if (throwable is HttpException && throwable.code() == 401) {

                        // An HTTP 401 is routed the same way as an UNAUTHORIZED body code. No
                        // response message is read here, so the message is empty.
                        view?.onResponseError(ResponseDomain.UNAUTHORIZED, "")

                    } else {
                        // This branch is reached only after retry(3) has resubscribed three times,
                        // which makes four attempts in all. It covers every error other than a
                        // 401, including other HTTP status codes.
                        view?.onError(throwable)
                    }

                })
        )
    }

    /**
     * This is one-way. clear() disposes in-flight requests, and nulling the container makes every
     * later runApi subscribe nothing.
     */
    open fun onCleared() {

        compositeDisposable?.clear()

        compositeDisposable = null
    }

    /**
     * Each p* method below pairs a fixed method key with one interactor call. A key must stay
     * unique, since the view dispatches results on it.
     */
    override fun pPerformServerGetQrCodeMyReward(request: ChallengeRequest.ActionChallenges) {
        initApi("ENDPOINT_SERVER_GET_MY_QR_CODE_REWARD") { method, interactor ->
            runApi(method, interactor.iPerformServerGetQrCodeMyReward(request))
        }
    }

    override fun pSendSharingChallenge(type: String, on: String, param: UserRequest.RequestSendSharingChallenge) {
        initApi("ENDPOINT_SERVER_SHARE_CHALLENGE") { method, interactor ->
            runApi(method, interactor.iSendSharingChallenge(type, on, param))
        }
    }

    override fun pSendSharingPromotion(type: String, on: String, param: UserRequest.RequestSendSharingPromotion) {
        initApi("ENDPOINT_SERVER_SHARE_PROMOTION") { method, interactor ->
            runApi(method, interactor.iSendSharingPromotion(type, on, param))
        }
    }

    override fun pSendSharingPartner(type: String, on: String, request: UserRequest.RequestSendSharingPartner) {
        initApi("ENDPOINT_SERVER_SHARE_PARTNER") { method, interactor ->
            runApi(method, interactor.iSendSharingPartner(type, on, request))
        }
    }

    override fun pServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam) {
        initApi("ENDPOINT_SERVER_PUT_MODIFIED_POST") { method, interactor ->
            runApi(method, interactor.iServerPutModifiedPost(request))
        }
    }

    override fun pPerformServerGetChatDetailMember(request: ContactRequest.GetChatDetailMember) {
        // member_id is passed as options, so the success callback carries it along with the data.
        initApi("ENDPOINT_SERVER_CHAT_DETAIL_MEMBER") { method, interactor ->
            runApi(method, interactor.iPerformServerGetChatDetailMember(request), request.member_id)
        }
    }

    override fun pPerformServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_POST_SET_SECRET_CHAT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostSetSecretConversationGroup(request))
        }
    }

    override fun pPerformServerPutModifiedThreadName(request: ThreadRequest.ModifiedThreadName) {
        initApi("ENDPOINT_SERVER_PUT_MODIFIED_THREAD_NAME") { method, interactor ->
            runApi(method, interactor.iPerformServerPutModifiedThreadName(request))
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

    override fun pServerPostFollowPartner(partnerId: String, follow: Int) {
        initApi("ENDPOINT_SERVER_POST_FOLLOW_PARTNER") { method, interactor ->
            runApi(method, interactor.iServerPostFollowPartner(partnerId, follow))
        }
    }

    override fun pPerformServerGetExploreListNearby(request: ExploreNearbyRequest.ExploreNearbyParam) {
        initApi("ENDPOINT_SERVER_GET_EXPLORE_LIST_NEARBY") { method, interactor ->
            runApi(method, interactor.iPerformServerGetExploreListNearby(request))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionAll(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetHomeSearchingSuggestionAll(param))
        }
    }

    override fun pPerformServerGetListPostShareDetail(request: ListSharingPostDetailRequest.ListSharingPostDetailParam) {
        // postId is passed as options so the view knows which post the shared list belongs to.
        initApi("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListPostShareDetail(request), request.postId)
        }
    }

    override fun pGetPostDetailViewPersonal(postId: String) {
        initApi("ENDPOINT_SERVER_GET_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListPostDetailPersonal(postId))
        }
    }

    override fun pGetListCommonReact() {
        initApi("ENDPOINT_SERVER_GET_LIST_COMMON_REACT") { method, interactor ->
            runApi(method, interactor.iPerformServerFetListCommonReact())
        }
    }

    override fun pPostReactForPost(postId: String, reactId: String, status: Int) {
        // postId is passed as options so the view can update the reacted post. Because of
        // retry(3), a failing react request is resubscribed up to three more times.
        initApi("ENDPOINT_SERVER_POST_REACT_FOR_POST") { method, interactor ->
            runApi(method, interactor.iPerformServerPostReactPost(postId, reactId, status), postId)
        }
    }

    override fun pGetReactPost(postId: String) {
        initApi("ENDPOINT_SERVER_GET_ALL_REACT_POST") { method, interactor ->
            runApi(method, interactor.iPerformServerGetAllReactPost(postId))
        }
    }

    override fun pGetTypeReactPost(postId: String, reactId: String) {
        initApi("ENDPOINT_SERVER_GET_TYPE_REACT_POST") { method, interactor ->
            runApi(method, interactor.iPerformServerGetTypeReactPost(postId, reactId))
        }
    }

    override fun pPerformServerGetListComment(request: CommentRequest.ListCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_COMMENT"){ method, interactor ->
            runApi(method, interactor.iPerformServerGetListComment(request))
        }
    }

}
