/*
 * Presenter contract for the golden ball result screen, generic over its view and contact types.
 * It adds one call that requests voted results for an EventSimple.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.IFrgGoldenBallResult

interface IGoldenBallPresenter<V : IFrgGoldenBallResult, C : IGoldenBallContact> : ICorePresenter<V, C> {
    fun pPerformServerGetListEventVotedResult(request: EventSimple)
}
