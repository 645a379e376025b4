/*
 * Installs the blog layout manager through validUpdateLayoutManager with 1, then redraws the whole
 * adapter.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal suspend fun ExploreEventFragment.refreshBlogEventViews() {
    validUpdateLayoutManager(
        1,
        UpdateBlogLayoutManager(this)
    )
    eventContainerAdapter?.notifyDataSetChanged()
}
