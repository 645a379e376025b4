/*
 * Prepares the event screen's vote-result tab. It clears the fragment's result view, hides the
 * search, spinner, golden-ball and discussion widgets, and then lets handleVoteResultTab render
 * the results. Each call looks up every view again through the fragment's root view.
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
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone

/**
 * Refreshes the vote-result tab. It hides every widget the other tabs may show before the results
 * are rendered.
 */
internal class ExploreEventFragmentRefreshVoteResultTab(private val fragment: ExploreEventFragment) : () -> Unit {
    /**
     * requireView throws IllegalStateException when the fragment has no view, so call this only
     * while the fragment's view exists.
     */
    override operator fun invoke() {
        fragment.clearResultView()
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
        fragment.requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
        fragment.requireView().findViewById<CustomItemComment>(R.id.csDiscussion)?.toGone()
        fragment.requireView().findViewById<CustomSpinnerGoldenBall>(R.id.csSpinner)?.toGone()
        // csEventDetailSearch and icSearch are the views the voting search toggles, so no search
        // UI is left over when the tab switches.
        fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch).toGone()
        fragment.requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall).toGone()
        fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch).toGone()
        // ctKeySearchContainer is the key-search bar that the voting tab shows in vote-search
        // mode.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.ctKeySearchContainer).toGone()
        fragment.requireView().findViewById<CustomButtonExplore>(R.id.btnResultGoldenBall).toGone()
        // Runs last, after every other widget is hidden.
        fragment.handleVoteResultTab()
    }
}
