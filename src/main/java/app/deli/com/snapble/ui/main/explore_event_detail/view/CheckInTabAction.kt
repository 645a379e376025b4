/*
 * Acts as a parameterless function value that switches the event-detail fragment to its check-in
 * tab, reading and changing only that fragment's state. The steps run in a fixed order: reset the
 * result area, show the tab's search control, hide the panels of the other tabs, then either
 * request the first page of posts or render the posts already held.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomBottomGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomSpinnerGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.util.toGone

/** Check-in tab: requests check-in posts when none are loaded, otherwise uses the loaded ones. */
internal class CheckInTabAction(
    private val fragment: ExploreEventFragment,
    private val tab: DynamicEventMenuTab
) : () -> Unit {
    /**
     * requireView() throws IllegalStateException when the fragment has no view, so this may only
     * run while the view exists.
     */
    override fun invoke() {
        with(fragment) {
            clearResultView()
            showSearch(tab)
            requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
            requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
            requireView().findViewById<CustomItemComment>(R.id.csDiscussion)?.toGone()
            requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.toGone()
            requireView().findViewById<CustomSpinnerGoldenBall>(R.id.csSpinner)?.toGone()
            requireView().findViewById<ConstraintLayout>(R.id.ctKeySearchContainer).toGone()
            requireView().findViewById<CustomButtonExplore>(R.id.btnResultGoldenBall).toGone()
            // A null list and an empty list are handled alike, so a tab with no posts asks the
            // server again each time it is opened.
            if (eventPostsData.isNullOrEmpty()) {
                listEvent.clear()
                // The placeholder also carries isCanCheckin and the text currently shown in
                // tvDetailEventStatus, so it reflects the event state at the moment the tab is
                // opened.
                listEvent.add(
                    ItemListEventContainerData.ItemEmpty(
                        TypeFilterEvent.CheckInPost.typeId,
                        isCanCheckin,
                        requireView().findViewById<AppCompatTextView>(R.id.tvDetailEventStatus).text.toString()
                    )
                )
                presenter.pPerformServerGetListEventPosts(EventRequest.EventParam(eventId, page = 1))
            } else {
                fetchCheckInPostData()
            }
        }
    }
}
