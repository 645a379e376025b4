package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

/**
 * Refreshes the location row at the position it holds in listEvent, which moves up when earlier
 * rows are absent; with no location row nothing is refreshed.
 */
suspend fun ExploreEventFragment.notifyEventLocationChanged() {
    listEvent.indexOfFirst { it is ItemListEventContainerData.ItemLocation }.takeIf { it >= 0 }
        ?.let { eventContainerAdapter?.notifyItemChanged(it) }
}
