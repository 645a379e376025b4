/*
 * Acts as a parameterless function value that switches the event-detail fragment to its content
 * tab using the fragment's own fields and methods. Unlike the blog and check-in tabs it shows no
 * search control; it hides the search icon along with the comment, blog, discussion and
 * golden-ball views before deciding whether content must be loaded.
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

/** Content tab: requests event content when none is loaded, otherwise uses the loaded content. */
internal class ContentTabAction(private val fragment: ExploreEventFragment) : () -> Unit {
    /**
     * Needs the fragment's view to exist, as requireView() throws IllegalStateException otherwise.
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
            // Only null triggers a request, so content that loaded but is empty is rendered rather
            // than fetched again. No placeholder item is added to listEvent while the request
            // runs.
            if (eventContentData == null) presenter.pPerformServerGetListEventContent(eventId)
            else fetchContentData()
        }
    }
}
