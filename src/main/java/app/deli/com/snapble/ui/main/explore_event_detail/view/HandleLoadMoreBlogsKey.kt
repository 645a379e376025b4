/*
 * A load-more callback for blogs that hands the blog key and a page requester to
 * validRequestLoadmore.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class HandleLoadMoreBlogsKey(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.validRequestLoadmore(
            fragment.detailEventBlogKey,
            HandleLoadMoreBlogsPage(fragment)
        )
    }
}
