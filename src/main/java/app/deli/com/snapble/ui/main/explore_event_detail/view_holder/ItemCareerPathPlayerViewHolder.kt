/*
 * Fills the career-path row of a player detail view with two entries, a past one and a current
 * one. Both are built from the same four string resources, with their tokens replaced by literal
 * values.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemCareerPathPlayerViewHolder(view: View) : BaseDetailPlayerViewHolder(view) {

    override
    fun bindCareerPathData(listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            // String.replace swaps every occurrence of the token, so in the year resource "xxxx"
            // becomes 2008 and "yyyy" becomes 2010. A resource that lacks a token is shown
            // unchanged.
            findViewById<AppCompatTextView>(R.id.tvYearPass)?.text = resources.getString(R.string.lb_text_year_test).replace("xxxx", "2008").replace("yyyy", "2010")
            findViewById<AppCompatTextView>(R.id.tvClubPass)?.text = resources.getString(R.string.lb_text_club_play_test).replace("xx", "Sai Gon")
            findViewById<AppCompatTextView>(R.id.tvNumPlayPass)?.text = resources.getString(R.string.lb_text_num_play_test).replace("xx", "50")
            findViewById<AppCompatTextView>(R.id.tvNumGoalPass)?.text = resources.getString(R.string.lb_text_num_goal_test).replace("xx", "8")

            // The current entry reuses the same resources as the past one, with 2010 and the
            // literal nay filling the year range.
            findViewById<AppCompatTextView>(R.id.tvYearNow)?.text = resources.getString(R.string.lb_text_year_test).replace("xxxx", "2010").replace("yyyy", "nay")
            findViewById<AppCompatTextView>(R.id.tvClubNow)?.text = resources.getString(R.string.lb_text_club_play_test).replace("xx", "Ha Noi")
            findViewById<AppCompatTextView>(R.id.tvNumPlayNow)?.text = resources.getString(R.string.lb_text_num_play_test).replace("xx", "209")
            findViewById<AppCompatTextView>(R.id.tvNumGoalNow)?.text = resources.getString(R.string.lb_text_num_goal_test).replace("xx", "92")
        }
    }

}
