/*
 * Refreshes the event list after a comment is posted, then scrolls the container RecyclerView to
 * its last item.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R

internal fun ExploreEventFragment.postEventCommentSuccess() {
    eventContainerAdapter?.notifyDataSetChanged()

    requireView().findViewById<RecyclerView>(R.id.rvContainer)?.let {
        // scroll to the last item
        it.scrollToPosition(listEvent.size - 1)
    }
}
