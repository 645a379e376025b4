/*
 * Routes share-event API results to the view. pPerformServerGetDetailMiniEvent starts the detail
 * request under a method name, and executeResponse switches on that name to pick the view
 * callback. The view is nullable, so each callback is skipped while no view is attached.
 */
package app.deli.com.snapble.ui.main.share_event.presenter

import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor
import app.deli.com.snapble.ui.main.share_event.param.ShareEventRequest
import app.deli.com.snapble.ui.main.share_event.response.DetailMiniEventResponse
import app.deli.com.snapble.ui.main.share_event.view.IShareEventView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ShareEventPresenter <V : IShareEventView, I : IShareEventInteractor> @Inject constructor(contract: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, disposable), IShareEventPresenter<V, I> {

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The base handling runs first for every method name, including names that have no branch
        // below.
        super.executeResponse(method, response, options, isFromPush, *arr)

        when(method) {
            "ENDPOINT_SERVER_SHARE_EVENT" -> {
                this.view?.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_LIST_USER_VOTED_EVENT" -> {
                // The cast to EventResponse throws ClassCastException if a response of another
                // type arrives under this name.
                this.view?.vRefreshListUserVotedEvent((response as EventResponse).data.top )
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" -> {
                this.view?.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_GET_DETAIL_MINI_EVENT" -> {
                val responseObj = response as DetailMiniEventResponse
                // If data or obj is missing, handling ends quietly and the view is never told.
                val data = responseObj.data ?: return
                val event = data.obj ?: return
                return this.view?.vRefreshApiResponse(method, event) ?: return
            }
        }

    }

    override fun pPerformServerGetDetailMiniEvent(request: ShareEventRequest.DetailMiniEventParam) {
        // The lambda receives the method name and the interactor. The same string is the case key
        // in executeResponse.
        this.initApi("ENDPOINT_SERVER_GET_DETAIL_MINI_EVENT") { method: String, it: I ->
            this.runApi(method, it.iPerformServerGetDetailMiniEvent(request))
        }
    }

}
