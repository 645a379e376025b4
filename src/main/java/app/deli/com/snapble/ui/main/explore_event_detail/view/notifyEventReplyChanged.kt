/*
 * Asks the adapter, if present, to redraw the row at index.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

suspend fun ExploreEventFragment.notifyEventReplyChanged(index: Int) {
    eventContainerAdapter?.notifyItemChanged(index)
}
