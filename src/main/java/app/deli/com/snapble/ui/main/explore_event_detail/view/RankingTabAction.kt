/*
 * Acts as a parameterless function value that switches the event-detail fragment to its ranking
 * tab, using only that fragment's state. After resetting the result area and hiding the search
 * icon and the other tabs' views, it picks between rendering loaded ranking data and initialising
 * the ranking item.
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

/** Ranking tab: fetches ranking data when it is loaded and not in edit mode, otherwise initialises the ranking item. */
internal class RankingTabAction(private val fragment: ExploreEventFragment) : () -> Unit {
    /**
     * requireView() throws IllegalStateException when the fragment has no view, so call this only
     * while the view exists.
     */
    override fun invoke() {
        with(fragment) {
            clearResultView()
            requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
            requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
            requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
            requireView().findViewById<CustomItemComment>(R.id.csDiscussion)?.toGone()
            requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.toGone()
            requireView().findViewById<CustomSpinnerGoldenBall>(R.id.csSpinner)?.toGone()
            requireView().findViewById<ConstraintLayout>(R.id.ctKeySearchContainer).toGone()
            requireView().findViewById<CustomButtonExplore>(R.id.btnResultGoldenBall).toGone()
            // Edit mode takes priority over loaded data. With eventRankingData set and isEdit
            // true, initItemRanking runs. With isEdit false, initItemRanking runs only when
            // eventRankingData is null.
            if (eventRankingData != null && !isEdit) fetchRankingData() else initItemRanking()
        }
    }
}
