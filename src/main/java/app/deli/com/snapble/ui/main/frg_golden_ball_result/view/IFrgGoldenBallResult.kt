/*
 * View contract through which the presenter hands golden ball vote results to the fragment.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.view

import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBallResultData
import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgGoldenBallResult : ICoreView {
    fun vGetGoldenBallResult(data: GoldenBallResultData)
}
