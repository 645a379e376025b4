/*
 * Shows or hides the event description block from EventDetail.description. Null, empty or
 * whitespace-only text, for example "  \n", hides descContainer. Any other text makes the block
 * visible, sets its heading from a string resource and puts the description into tvDetail
 * unchanged. The listener is not used.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemDescriptionViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override fun bindDescriptionData(
        data: EventDetail,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        with(itemView) {
            // isNullOrBlank is stricter than the isNullOrEmpty checks used for contacts, so a
            // whitespace-only description never shows an empty block. The hide branch leaves
            // tvDetail's old text in place.
            if (data.description.isNullOrBlank()) {
                findViewById<LinearLayout>(R.id.descContainer)?.toGone()
            } else {
                findViewById<LinearLayout>(R.id.descContainer)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvDescription)?.text =
                    resources.getString(R.string.lb_title1_panel_event)
                findViewById<AppCompatTextView>(R.id.tvDetail)?.text = data.description
            }
        }
    }
}
