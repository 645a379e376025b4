/*
 * Presenter that routes API results for the request-following screen to its view. The base class
 * handles every response first. The method name then decides what reaches the view: the list call
 * passes only the event data, and the accept and reject calls pass the whole response.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.IRequestFollowingView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RequestFollowingPresenter<V : IRequestFollowingView, I : IRequestFollowingContract> @Inject constructor(
        contract: I, schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IRequestFollowingPresenter<V, I> {
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // Runs before the screen-specific branch so the base handling applies to every method,
        // including those this class ignores.
        super.executeResponse(method, response, options, isFromPush, *arr)
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING" -> {
                (response as? EventResponse)?.let {
                    it.data?.let {
                        view?.vRefreshApiResponse(method, it)
                    }
                }
            }
            "ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW", "ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW" ->
                (response as? CoreResponse)?.let {
                    view?.vRefreshApiResponse(method, it)
                }
        }
    }
}
