package app.deli.com.snapble.ui.main.explore_event_detail.view

/**
 * Always refreshes adapter position 4, a fixed index rather than one looked up.
 */
suspend fun ExploreEventFragment.notifyEventLocationChanged() {
    eventContainerAdapter?.notifyItemChanged(4)
}
