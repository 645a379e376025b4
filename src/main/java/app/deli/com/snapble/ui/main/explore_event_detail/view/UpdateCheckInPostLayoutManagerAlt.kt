/*
 * Does the same rebuild from latestSpanCount as the non-Alt class; refreshCheckInPostViews uses
 * this one when there are no posts.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class UpdateCheckInPostLayoutManagerAlt(
    private val fragment: ExploreEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateLayoutManager(
            fragment.getLayoutManger(spanCount = fragment.latestSpanCount)
        )
    }
}
