/*
 * Interactor for the golden ball result screen. It hands the voted-result request to the apiHelper
 * inherited from CoreInteractor and returns that Observable for the presenter to run.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.contact

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBallResultResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import io.reactivex.Observable
import javax.inject.Inject

class GoldenBallContact @Inject constructor(
        preferenceHelper: PreferenceHelper,
        apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IGoldenBallContact {

    /**
     * No scheduling, mapping or error handling is added here; the stream is returned just as the
     * API helper builds it.
     */
    override fun iPerformServerGetListEventVotedResult(request: EventSimple): Observable<GoldenBallResultResponse> =
            apiHelper.performServerGetListEventVotedResult(request)
}
