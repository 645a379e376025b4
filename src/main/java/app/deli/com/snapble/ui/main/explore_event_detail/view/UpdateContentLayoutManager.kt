/*
 * When invoked, asks the fragment for a layout manager sized by latestSpanCount and installs it
 * through updateLayoutManager.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class UpdateContentLayoutManager(
    private val fragment: ExploreEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateLayoutManager(
            fragment.getLayoutManger(spanCount = fragment.latestSpanCount)
        )
    }
}
