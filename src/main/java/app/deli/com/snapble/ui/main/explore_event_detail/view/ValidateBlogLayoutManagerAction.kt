/*
 * Asks the fragment to revalidate the layout manager against 1, using the blog rebuild action.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

class ValidateBlogLayoutManagerAction(
    private val fragment: ExploreEventFragment
): () -> Unit {
    override fun invoke() {
        fragment.validUpdateLayoutManager(1, BlogUpdateLayoutManagerAction(fragment))
    }
}
