/*
 * Fills the national team career panel of a player detail screen with three fixed rows of years,
 * team, appearances and goals. Each value is built from a string template whose markers are
 * replaced. It reads no data and sets no click handling.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemNationalTeamPlayerViewHolder(view: View) : BaseDetailPlayerViewHolder(view) {
    override fun bindNationalTeamData(
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // xxxx is replaced before yyyy, and String.replace swaps every occurrence, so row one
            // shows 2009 and 2010 wherever the template holds those markers.
            findViewById<AppCompatTextView>(R.id.tvYear1)?.text = resources.getString(R.string.lb_text_year_test)
                .replace("xxxx", "2009")
                .replace("yyyy", "2010")
            findViewById<AppCompatTextView>(R.id.tvYear2)?.text = resources.getString(R.string.lb_text_year_test)
                .replace("xxxx", "2011")
                .replace("yyyy", "2018")
            findViewById<AppCompatTextView>(R.id.tvYear3)?.text = resources.getString(R.string.lb_text_year_test)
                .replace("xxxx", "2011")
                .replace("yyyy", "nay")

            // The team template uses the shorter marker xx, filled with one team name per row.
            findViewById<AppCompatTextView>(R.id.tvClub1)?.text = resources.getString(R.string.lb_text_club_play_test)
                .replace("xx", "U19 Viet Nam")
            findViewById<AppCompatTextView>(R.id.tvClub2)?.text = resources.getString(R.string.lb_text_club_play_test)
                .replace("xx", "U23 Viet Nam")
            findViewById<AppCompatTextView>(R.id.tvClub3)?.text = resources.getString(R.string.lb_text_club_play_test)
                .replace("xx", "Viet Nam")

            // The appearance counts for the three rows are 21, 13 and 52.
            findViewById<AppCompatTextView>(R.id.tvNumPlay1)?.text = resources.getString(R.string.lb_text_num_play_test).replace("xx","21")
            findViewById<AppCompatTextView>(R.id.tvNumPlay2)?.text = resources.getString(R.string.lb_text_num_play_test).replace("xx","13")
            findViewById<AppCompatTextView>(R.id.tvNumPlay3)?.text = resources.getString(R.string.lb_text_num_play_test).replace("xx","52")

            // The goal counts for the three rows are 5, 10 and 16, filled into the same xx marker.
            findViewById<AppCompatTextView>(R.id.tvNumGoal1)?.text = resources.getString(R.string.lb_text_num_goal_test).replace("xx","5")
            findViewById<AppCompatTextView>(R.id.tvNumGoal2)?.text = resources.getString(R.string.lb_text_num_goal_test).replace("xx","10")
            findViewById<AppCompatTextView>(R.id.tvNumGoal3)?.text = resources.getString(R.string.lb_text_num_goal_test).replace("xx","16")
        }
    }
}
