/*
 * Starts search-user API calls and passes the responses to the view by method key. Each p-method
 * gives initApi a key and a call built from the interactor, and runApi runs that call. Responses
 * that reach executeResponse go first to the base handling and are then unpacked by key. News-feed
 * results send pagination and the friends list to the view. Follow, unfollow and cancel-request
 * results go to vRefreshApiResponse.
 */
package app.deli.com.snapble.ui.main.search_user.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.FollowResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract
import app.deli.com.snapble.ui.main.search_user.data.request.SearchUserRequest
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserResponse
import app.deli.com.snapble.ui.main.search_user.view.ISearchUserView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SearchUserPresenter<V : ISearchUserView, I : ISearchUserContract>
@Inject constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), ISearchUserPresenter<V, I> {


    /**
     * The base handling runs first. In each branch, a response of the wrong type or with null data
     * ends the method with no call to the view.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        var data: CoreResponse? = null
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_USER_NEWSFEED" -> {
                val r = (response as SuggestUserResponse).data ?: return
                r.apply {
                    // Pagination is sent only when present, and always before the friends list.
                    pagination?.apply { view?.vRefreshPagination(method, this) }
                    view?.vRefreshGeneralData(method, friends)
                }

            }

            "ENDPOINT_SERVER_FOLLOW_USER" -> {
                // Only a FollowResponse is accepted here. Its inner data, not the whole response,
                // is sent to the view.
                when (response) {
                    is FollowResponse -> data = response
                    else -> return
                }
                data?.apply {
                    // If the follow data is null, the method returns without calling the view.
                    response.data?.apply {
                        view?.vRefreshApiResponse(method, this)
                    } ?: return
                }
            }

            "ENDPOINT_SERVER_POST_UNFOLLOW", "ENDPOINT_SERVER_POST_CANCEL_REQUEST_FOLLOW" -> {

                // For an unfollow or a cancelled request, the whole CoreResponse is passed to the view.
                when (response) {
                    is CoreResponse -> data = response
                    else -> return
                }
                data?.apply {
                    view?.vRefreshApiResponse(method, this)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_USER_OTHER_PROFILE" -> {


            }
        }
    }

    /**
     * This key string must match the branch in executeResponse, or the result never reaches the
     * view.
     */
    override fun pServerGetListSearchUserNewsFeed(request: SearchUserRequest.SearchUserParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_USER_NEWSFEED") { method, interactor -> runApi(method, interactor.iServerGetListSearchUserNewsFeed(request)) }
    }

    override fun pServerGetListSearchUserOtherProfile(request: SearchUserRequest.SearchUserParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_USER_OTHER_PROFILE") { method, interactor -> runApi(method, interactor.iServerGetListSearchUserOtherProfile(request)) }
    }
}
