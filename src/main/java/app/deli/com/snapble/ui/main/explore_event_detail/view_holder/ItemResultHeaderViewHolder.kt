/*
 * Fills the header of an event result item for one voted player. The ball icon is put in its
 * finished state, and the medal tier chosen by `state` sets both the tier label and the icon's
 * tier. The player's image, name, club and score fill the rest.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.VoteResult
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomIconGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.StateChooseBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.StateGoldenBall

class ItemResultHeaderViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override fun bindResultHeaderData(
        state: Int,
        player: VoteResult,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.let { v ->

            v.findViewById<CustomIconGoldenBall>(R.id.icBall)?.changeStateChooseBall(StateChooseBall.Finish.state)

            // `state` is compared against the Gold, Silver and Bronze state values. Any other
            // value changes neither the label nor the icon tier, so a recycled view keeps whatever
            // the previous bind set.
            if (state == StateGoldenBall.Gold.state) {
               v.findViewById<AppCompatTextView>(R.id.tvTypeBall)?.text = v.resources.getString(R.string.lb_text_gold_ball)
                v.findViewById<CustomIconGoldenBall>(R.id.icBall)?.changeStateGoldenBall(StateGoldenBall.Gold.state)
            } else if (state == StateGoldenBall.Silver.state) {
                v.findViewById<AppCompatTextView>(R.id.tvTypeBall)?.text = v.resources.getString(R.string.lb_text_silver_ball)
                v.findViewById<CustomIconGoldenBall>(R.id.icBall)?.changeStateGoldenBall(StateGoldenBall.Silver.state)
            } else if (state == StateGoldenBall.Bronze.state) {
                v.findViewById<AppCompatTextView>(R.id.tvTypeBall)?.text = v.resources.getString(R.string.lb_text_bronze_ball)
                v.findViewById<CustomIconGoldenBall>(R.id.icBall)?.changeStateGoldenBall(StateGoldenBall.Bronze.state)
            }

            // A missing image object passes a null URL to the icon.
            v.findViewById<CustomIconGoldenBall>(R.id.icBall)?.updatePlayerImage(player.image?.imageUrl)
            v.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.text = player.name
            // Both lines fill an `xx` placeholder in a resource string. A null group name becomes
            // empty text, and a score of 12 replaces `xx` with 12.
            v.findViewById<AppCompatTextView>(R.id.tvClub)?.text = v.resources.getString(R.string.lb_text_club_play_test).replace("xx", "${player.groupName ?: ""}")
            v.findViewById<AppCompatTextView>(R.id.tvPoint)?.text = v.resources.getString(R.string.lb_text_num_point).replace("xx", "${player.totalScore}")
        }
    }

}
