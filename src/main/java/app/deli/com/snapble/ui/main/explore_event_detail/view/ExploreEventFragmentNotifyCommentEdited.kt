/*
 * Redraws every row of the event adapter, when present, then empties the comment input field.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.widget.EditText
import app.deli.com.snapble.R

private suspend fun ExploreEventFragment.notifyCommentEdited() {
    eventContainerAdapter?.notifyDataSetChanged()
    requireView().findViewById<EditText>(R.id.edtSendComment).setText("")
}
