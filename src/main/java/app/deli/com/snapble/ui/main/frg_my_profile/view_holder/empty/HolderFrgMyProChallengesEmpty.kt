/*
 * Shows the own-profile list's empty challenges slot. onBindChallengesEmpty wires its single
 * button so that a tap calls the supplied handler with ACTION_MY_PROFILE_EMPTY_CHALLENGE.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow

class HolderFrgMyProChallengesEmpty(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindChallengesEmpty(onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit) {
        val itemView = this.itemView

        // setOnClickListener replaces any earlier listener, so a recycled holder that is bound
        // again still fires the handler once per tap. Each tap sends a new, empty CallBackData.
        itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProChallengeEmpty).setOnClickListener {
            onClick.invoke(itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProChallengeEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_EMPTY_CHALLENGE)
        }
    }
}
