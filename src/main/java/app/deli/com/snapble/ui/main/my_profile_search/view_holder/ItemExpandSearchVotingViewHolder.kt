/*
 * Fills a voting row from UserPost, where only the player name comes from the data. No click
 * listener is set, so a tap on the row reports nothing.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

import de.hdodenhof.circleimageview.CircleImageView

class ItemExpandSearchVotingViewHolder(view: View) : BaseExpandSearchViewHolder(view) {
    /**
     * The listener parameter matches the base signature but is never called here.
     */
    override fun bindVotingData(
        data: UserPost,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            findViewById<CircleImageView>(R.id.avtPlayer)?.apply {
                setBackgroundResource(R.drawable.img_football_player_test)
            }

            findViewById<AppCompatTextView>(R.id.tvUsername)?.apply {
                text = data.name
            }

            findViewById<AppCompatTextView>(R.id.tvClub)?.apply {
                text = itemView.resources.getString(R.string.lb_text_club_test) + " FC"
            }
        }
    }
}
