/*
 * Presenter that fetches voted golden ball results and forwards them to the view.
 * pPerformServerGetListEventVotedResult starts the request through the CorePresenter helpers under
 * a method key string. executeResponse dispatches on that same string, unwraps the response data
 * and gives the view the pagination first, then the data.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter

import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBallResultResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.IFrgGoldenBallResult
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class GoldenBallPresenter<V : IFrgGoldenBallResult, C : IGoldenBallContact> @Inject constructor(
        contract: C,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IGoldenBallPresenter<V, C> {

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The base handling runs first, before this screen's own dispatch on the method key.
        super.executeResponse(method, response, options, isFromPush, *arr)
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_EVENT_VOTED_RESULT" -> {
                val data = (response as GoldenBallResultResponse).data
                // A null data payload skips both view updates, and so does a null view; pagination
                // always goes out before the data.
                data?.apply {
                    view?.apply {
                        vRefreshPagination(method, pagination)
                        vRefreshApiResponse(method, data)
                    }
                }
            }
        }
    }

    override fun pPerformServerGetListEventVotedResult(request: EventSimple) {
        // This key must equal the string in executeResponse exactly, or the response reaches no
        // branch there and the view is never updated.
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_VOTED_RESULT") { method, it ->
            runApi(method, it.iPerformServerGetListEventVotedResult(request), request)
        }
    }
}
