/*
 * Rebuilds the layout manager from latestSpanCount and installs it; refreshCheckInPostViews uses
 * it when check-in posts exist.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class UpdateCheckInPostLayoutManager(
    private val fragment: ExploreEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateLayoutManager(
            fragment.getLayoutManger(spanCount = fragment.latestSpanCount)
        )
    }
}
