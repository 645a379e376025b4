/*
 * Rebuilds the fragment's layout manager from latestSpanCount and installs it when invoked;
 * refreshBlogEventViews passes it to validUpdateLayoutManager.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class UpdateBlogLayoutManager(
    private val fragment: ExploreEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateLayoutManager(
            fragment.getLayoutManger(spanCount = fragment.latestSpanCount)
        )
    }
}
