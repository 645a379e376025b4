/*
 * Tells the adapter, if one exists, to rebind only its row at position 1.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal suspend fun ExploreEventFragment.notifyEventGalleryChanged() {
    eventContainerAdapter?.notifyItemChanged(1)
}
