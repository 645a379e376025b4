/*
 * Acts as a parameterless function value that switches the event-detail fragment to its blog tab,
 * working entirely through that fragment's own state and methods. It resets the result area, shows
 * the search control for the given tab, hides the comment, blog-detail, discussion, key-search and
 * golden-ball views, and then either starts a first-page request or hands over to the fragment's
 * blog rendering for data it already holds.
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

/** Blog tab: requests event blogs when none are loaded, otherwise uses the loaded ones. */
internal class BlogTabAction(
    private val fragment: ExploreEventFragment,
    private val tab: DynamicEventMenuTab
) : () -> Unit {
    /**
     * Must run while the fragment has a view, since requireView() throws IllegalStateException
     * otherwise.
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
            // An empty list is treated like a missing one, so an event whose blogs came back empty
            // is requested again on every switch to this tab. The single placeholder item stays in
            // listEvent until the presenter answers.
            if (eventBlogData.isNullOrEmpty()) {
                listEvent.clear()
                listEvent.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.Blog.typeId))
                presenter.pPerformServerGetListEventBlogs(EventRequest.EventParam(eventId, page = 1))
            } else {
                fetchBlogData()
            }
        }
    }
}
