/*
 * Fills the achievement row of a player detail view by writing fixed string resources into six
 * text views. It overrides bindAchievementData from BaseDetailPlayerViewHolder, and each view is
 * looked up by id every time the row is bound.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemAchievementPlayerViewHolder(view: View) : BaseDetailPlayerViewHolder(view) {

    override
    /**
     * Every lookup uses a safe call, so an id that is missing from the inflated layout is skipped
     * instead of throwing. tvBestPlayerVN and tvBestPlayerOther both receive the same string
     * resource.
     */
    fun bindAchievementData(listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvBestPlayerVN)?.text = resources.getString(R.string.lb_text_best_player_in_xx_test)

            findViewById<AppCompatTextView>(R.id.tvTopGoal)?.text = resources.getString(R.string.lb_text_top_goal_Scorer_test)
            findViewById<AppCompatTextView>(R.id.tvSilverBall)?.text = resources.getString(R.string.lb_text_silver_ball_test)

            findViewById<AppCompatTextView>(R.id.tvBestPlayerOther)?.text = resources.getString(R.string.lb_text_best_player_in_xx_test)

            findViewById<AppCompatTextView>(R.id.tvFormation)?.text = resources.getString(R.string.lb_text_typical_info_test)

            findViewById<AppCompatTextView>(R.id.tvGoldenBall)?.text = resources.getString(R.string.lb_text_golden_ball_test)
        }
    }
}
