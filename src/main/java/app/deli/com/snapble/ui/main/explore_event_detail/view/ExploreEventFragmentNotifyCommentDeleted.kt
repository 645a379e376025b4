/*
 * Tells the event container adapter, when one exists, that all its rows changed.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

private suspend fun ExploreEventFragment.notifyCommentDeleted() {
    eventContainerAdapter?.notifyDataSetChanged()
}
