/*
 * Revalidates the layout manager against a value of 1 via the content action, then redraws the
 * list.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

class UpdateEventContentView(
    private val fragment: ExploreEventFragment
) {
    suspend operator fun invoke() {
        fragment.validUpdateLayoutManager(1, ContentUpdateLayoutManagerAction(fragment))
        fragment.eventContainerAdapter?.notifyDataSetChanged()
    }
}
