/*
 * Shows the own-profile list's empty deals slot. onBindDealsEmpty gives its single button a
 * listener that reports ACTION_MY_PROFILE_EMPTY_DEAL to the handler the caller passes in.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow

class HolderFrgMyProDealsEmpty(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindDealsEmpty(onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit) {
        val itemView = this.itemView

        // The view passed to the handler is looked up by id again at tap time. The CallBackData is
        // built fresh and left empty, so the action value is the only thing that identifies the
        // tap.
        itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProDealsEmpty).setOnClickListener {
            onClick.invoke(itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProDealsEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_EMPTY_DEAL)
        }
    }
}
