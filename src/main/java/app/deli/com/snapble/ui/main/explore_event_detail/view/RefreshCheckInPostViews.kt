/*
 * Chooses the layout-manager action by whether posts exist: 1 with the Alt action when there are
 * none, 2 otherwise. It then redraws every row, and a null adapter skips the redraw.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.PostData

internal suspend fun ExploreEventFragment.refreshCheckInPostViews(post: List<PostData>?) {
    if (post.isNullOrEmpty()) {
        validUpdateLayoutManager(
            1,
            UpdateCheckInPostLayoutManagerAlt(this)
        )
    } else {
        validUpdateLayoutManager(
            2,
            UpdateCheckInPostLayoutManager(this)
        )
    }
    eventContainerAdapter?.notifyDataSetChanged()
}
