/*
 * Fills the player header by taking string resources and replacing their placeholder markers with
 * fixed values. The listener parameter is not used here.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemHeaderPlayerViewHolder(view: View) : BaseDetailPlayerViewHolder(view) {

    override fun bindHeaderData(listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.text = itemView.resources.getString(R.string.lb_text_foot_ball_player_test)
        // "xxxx" must be replaced before "xx". Otherwise "xxxx" would match "xx" twice and become
        // "3030", and no year would ever be inserted.
        itemView.findViewById<AppCompatTextView>(R.id.tvBirthDay)?.text = itemView.resources.getString(R.string.lb_text_birth_day_test)
            .replace("xxxx", "1991")
            .replace("xx", "30")
        itemView.findViewById<AppCompatTextView>(R.id.tvPOB)?.text = itemView.resources.getString(R.string.lb_text_place_of_birth_test)
            .replace("xx", "Ha Noi")
        itemView.findViewById<AppCompatTextView>(R.id.tvPosition)?.text = itemView.resources.getString(R.string.lb_text_position_test)
            .replace("xx", "striker")
        itemView.findViewById<AppCompatTextView>(R.id.tvClub)?.text = itemView.resources.getString(R.string.lb_text_club_play_test)
            .replace("xx", "Ha Noi")

    }

}
