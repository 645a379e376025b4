/*
 * Requests a validated load-more on the new-comment endpoint key, handing over
 * LoadMoreCommentAction to fetch the page.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class LoadMoreAction(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.validRequestLoadmore(
            method = "ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT",
            callback = LoadMoreCommentAction(fragment)
        )
    }
}
