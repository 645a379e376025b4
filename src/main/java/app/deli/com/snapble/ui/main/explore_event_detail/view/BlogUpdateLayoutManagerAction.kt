/*
 * Applies a layout manager rebuilt from the fragment's latest span count.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

class BlogUpdateLayoutManagerAction(
    private val fragment: ExploreEventFragment
): () -> Unit {
    override fun invoke() {
        fragment.updateLayoutManager(fragment.getLayoutManger(fragment.latestSpanCount))
    }
}
