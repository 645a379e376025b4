/*
 * Contract for the golden ball result interactor: one call turns an EventSimple request into an
 * Observable of GoldenBallResultResponse, on top of the ICoreInteractor members.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.contact

import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBallResultResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import io.reactivex.Observable

interface IGoldenBallContact : ICoreInteractor {
    fun iPerformServerGetListEventVotedResult(request: EventSimple): Observable<GoldenBallResultResponse>
}
