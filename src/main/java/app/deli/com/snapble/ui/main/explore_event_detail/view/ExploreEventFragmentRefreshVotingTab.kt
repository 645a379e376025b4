/*
 * Sets up the event screen for the voting tab. It clears earlier results, shows search for the
 * given tab, hides the comment and blog views, and refreshes the vote bottom bar. The golden-ball
 * spinner is visible only for golden-ball events. In vote-search mode the keyword bar is shown and
 * the keyword goes to handleVoteTab along with the filter; otherwise only the filter is passed.
 * The golden-ball result button is shown and wired only when checkGoldenBallResult returns true.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomSpinnerGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.data.EventType
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ExploreEventFragmentRefreshVotingTab(
    private val fragment: ExploreEventFragment,
    private val tab: DynamicEventMenuTab
) : () -> Unit {
    override fun invoke() {
        fragment.clearResultView()
        fragment.showSearch(tab)
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
        fragment.requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
        fragment.requireView().findViewById<CustomItemComment>(R.id.csDiscussion)?.toGone()
        fragment.updateValueVoteBottomBar()
        if (fragment.eventStyle == EventType.GoldenBall) {
            fragment.requireView().findViewById<CustomSpinnerGoldenBall>(R.id.csSpinner)
                ?.toVisible()
        } else {
            fragment.requireView().findViewById<CustomSpinnerGoldenBall>(R.id.csSpinner)
                .toGone()
        }
        // isVoteSearch decides whether keySearch narrows the vote list; when it is false, only
        // stringFilter applies.
        if (fragment.isVoteSearch) {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.ctKeySearchContainer)
                .toVisible()
            fragment.handleVoteTab(fragment.stringFilter, fragment.keySearch)
        } else {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.ctKeySearchContainer).toGone()
            fragment.handleVoteTab(fragment.stringFilter)
        }
        if (fragment.checkGoldenBallResult()) {
            val button =
                fragment.requireView().findViewById<CustomButtonExplore>(R.id.btnResultGoldenBall)
            button.toVisible()
            // The listener is set again on each refresh, replacing the earlier one. It sends an
            // empty CallBackData with the golden-ball result action.
            button.setOnClickListener {
                fragment.doingActionClick(CallBackData(), ActionClick.ACTION_GOLDEN_BALL_RESULT)
            }
        } else {
            fragment.requireView().findViewById<CustomButtonExplore>(R.id.btnResultGoldenBall)
                .toGone()
        }
    }
}
