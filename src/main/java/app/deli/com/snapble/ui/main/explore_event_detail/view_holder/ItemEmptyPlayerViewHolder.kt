/*
 * Empty-state player item that underlines tvDesc and makes a tap on it send
 * ACTION_RESET_DATA_VOTING through the constructor's onClick callback.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemEmptyPlayerViewHolder(
    view: View,
    val onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit
) : BaseDetailPlayerViewHolder(view) {

    override fun bindEmptyData() {
        with(itemView) {
            // tvDesc gets tvTitle's paint flags plus UNDERLINE_TEXT_FLAG, so it also takes on any
            // other flags that tvTitle has.
            findViewById<AppCompatTextView>(R.id.tvDesc).paintFlags =
                findViewById<AppCompatTextView>(R.id.tvTitle).paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Each bind replaces the listener; onClick receives the tapped view and a new
            // CallBackData.
            findViewById<AppCompatTextView>(R.id.tvDesc).setOnClickListener {
                onClick(it, CallBackData(), ActionClick.ACTION_RESET_DATA_VOTING)
            }
        }
    }
}
