/*
 * A callback that reapplies a layout manager built from latestSpanCount, which is read each time
 * it runs.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class FetchRankingDataLayoutUpdate(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateLayoutManager(fragment.getLayoutManger(fragment.latestSpanCount))
    }
}
