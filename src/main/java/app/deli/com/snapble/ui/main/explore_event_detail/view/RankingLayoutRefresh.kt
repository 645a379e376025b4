/*
 * Rebuilds the fragment's layout manager using its latest span count and applies it.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class RankingLayoutRefresh(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateLayoutManager(fragment.getLayoutManger(fragment.latestSpanCount))
    }
}
