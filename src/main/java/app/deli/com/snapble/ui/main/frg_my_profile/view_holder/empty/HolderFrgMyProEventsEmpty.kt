/*
 * Shows the own-profile list's empty events slot. onBindEventsEmpty attaches one listener to its
 * button, and a tap on that button sends ACTION_MY_PROFILE_EMPTY_EVENT to the supplied handler.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow

class HolderFrgMyProEventsEmpty(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindEventsEmpty(onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit) {
        val itemView = this.itemView

        // Binding again replaces this listener rather than adding a second one. Every tap hands
        // the handler the button, an empty CallBackData and the fixed event action.
        itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProEventEmpty).setOnClickListener {
            onClick.invoke(itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProEventEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_EMPTY_EVENT)
        }
    }
}
