/*
 * Logs the end of the detail update, then tells the adapter, if any, that all its data changed.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.util.Log

internal suspend fun ExploreEventFragment.notifyEventDetailEnd() {
    Log.d("FLOW_COROUTINE", "vGetEventDetailSuccess end")
    eventContainerAdapter?.notifyDataSetChanged()
}
