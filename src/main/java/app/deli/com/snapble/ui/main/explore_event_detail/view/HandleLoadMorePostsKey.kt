/*
 * A load-more callback for posts that hands the posts key and a page requester to
 * validRequestLoadmore.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class HandleLoadMorePostsKey(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.validRequestLoadmore(
            fragment.detailEventPostsKey,
            HandleLoadMorePostsPage(fragment)
        )
    }
}
