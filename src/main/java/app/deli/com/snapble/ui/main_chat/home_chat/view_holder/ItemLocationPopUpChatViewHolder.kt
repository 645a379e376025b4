/*
 * Shows a place search result in a pop-up chat row as a name line and an address line. Tapping the
 * row or its location icon reports the same place to the adapter's listener.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildSearchPlaceLocationData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch

class ItemLocationPopUpChatViewHolder(view: View) : BasePopUpChatViewHolder(view) {

    /**
     * The icon and the row both call the listener with itemView, the same CallBackData and
     * ACTION_LOCATION_CLICK, so the listener can't tell which one was tapped.
     */
    override fun bindLocationData(data: ChildSearchPlaceLocationData, listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvAddress)?.text = data.name
            findViewById<AppCompatTextView>(R.id.tvLocation)?.text = data.formatted_address

            findViewById<ViewIconTouch>(R.id.icLocation)?.setOnClickListener {
                listener.invoke(itemView, CallBackData(data = data), ActionClick.ACTION_LOCATION_CLICK)
            }

            setOnClickListener {
                listener.invoke(itemView, CallBackData(data = data), ActionClick.ACTION_LOCATION_CLICK)
            }
        }
    }
}
