/*
 * Acts as a parameterless function value that switches the event-detail fragment to its main event
 * tab. It resets the result area, hides the search icon and the comment, blog, discussion,
 * key-search and golden-ball views, then renders from data the fragment holds. Unlike the content,
 * blog and check-in tabs, it makes no presenter request here.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomBottomGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomSpinnerGoldenBall
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone

/** Event tab: hides the other panels and fetches the event data. */
internal class EventTabAction(private val fragment: ExploreEventFragment) : () -> Unit {
    /**
     * Must run while the fragment has a view; requireView() throws IllegalStateException
     * otherwise.
     */
    override fun invoke() {
        with(fragment) {
            clearResultView()
            requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
            requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
            requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
            requireView().findViewById<CustomItemComment>(R.id.csDiscussion)?.toGone()
            requireView().findViewById<CustomSpinnerGoldenBall>(R.id.csSpinner)?.toGone()
            requireView().findViewById<ConstraintLayout>(R.id.ctKeySearchContainer).toGone()
            requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.toGone()
            requireView().findViewById<CustomButtonExplore>(R.id.btnResultGoldenBall).toGone()
            // Runs with no check on whether event data is loaded, so any missing-data case is left
            // to fetchEventData.
            fetchEventData()
        }
    }
}
