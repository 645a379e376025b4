/*
 * Routes server responses for the share-post screen to its view, choosing by endpoint name, and
 * passes every other endpoint to the core presenter's handling. The fragment starts requests
 * through presenter calls, and their results return here through executeResponse. Detail and
 * voter-list results are read from the EventResponse payload.
 */
package app.deli.com.snapble.ui.main.share_post.presenter

import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor
import app.deli.com.snapble.ui.main.share_post.view.ISharePostView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SharePostPresenter<V : ISharePostView, I : ISharePostInteractor>
@Inject constructor(contract: I, schedulerProvider: SchedulerProvider,
                    disposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, disposable), ISharePostPresenter<V, I> {

    override fun <T> executeResponse(method: String, response: T, options: Any?,
                                     isFromPush: Boolean?, vararg arr: String) {
        // Both the share and modify results go to the same success callback, and the fragment
        // tells them apart by the method string.
        when(method) {
            "ENDPOINT_SERVER_SHARE_POST",
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" -> getView()?.vOnCallApiSuccess(method)
            "ENDPOINT_SERVER_GET_POST_DETAIL" -> {
                // A detached view makes the response a no-op. The cast and the non-null post
                // assertion throw if the payload lacks a post.
                val view = getView() ?: return
                view.vRefreshGenericUI((response as EventResponse).data.post!!)
            }
            "ENDPOINT_SERVER_GET_LIST_USERS_VOTED_POST" -> {
                val view = getView() ?: return
                view.vRefreshListData(method, (response as EventResponse).data.list)
            }
            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }

}
