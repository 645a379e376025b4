/*
 * Shows the own-profile list's empty partners slot. onBindPartnersEmpty hooks its single button to
 * the caller's handler, which receives ACTION_MY_PROFILE_EMPTY_PARTNER on each tap.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow

class HolderFrgMyProPartnersEmpty(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindPartnersEmpty(onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit) {
        val itemView = this.itemView

        // This row carries no data, so the handler gets a newly built, empty CallBackData. Calling
        // the bind method again swaps in a new listener instead of stacking another one.
        itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProPartnerEmpty).setOnClickListener {
            onClick.invoke(itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProPartnerEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_EMPTY_PARTNER)
        }
    }
}
