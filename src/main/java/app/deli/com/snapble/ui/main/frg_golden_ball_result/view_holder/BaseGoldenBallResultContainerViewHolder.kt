/*
 * Declares the common base for golden ball result holders, whose bindGoldenBallData does nothing
 * unless a subclass overrides it.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBall
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

open class BaseGoldenBallResultContainerViewHolder(view: View) : CoreAdapter.CoreViewHolder(view){
    /**
     * Empty by default, so binding data to a holder that doesn't override this leaves its views
     * unchanged.
     */
    open fun bindGoldenBallData(data: GoldenBall){

    }
}
