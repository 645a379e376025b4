/*
 * Fills one row of a challenge winner ranking with the avatar, a 1-based rank, the member name and
 * a result line. A tap on the row or on the avatar goes to the shared click callback as a
 * profile-open action carrying the member's uuid.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChildRankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemHolderWinnerChild(v: View) : CoreAdapter.CoreViewHolder(v) {
    // Local labels for ranking types; other types fall back to the item's descResult
    private val localStrDesc = mapOf(
        "num_invite" to itemView.context.getString(R.string.lb_invited),
        "num_follow" to itemView.context.getString(R.string.lb_followed),
        "num_vote" to itemView.context.getString(R.string.lb_voted)
    )

    fun onBindData(data: ChildRankingData?, onClick: (View, CallBackData, ActionClick) -> Unit, position: Int) {
        // A null item binds nothing, so a recycled row keeps its previous content.
        data?.let {
            itemView.run {
                findViewById<CircleImageView>(R.id.imgFrgChalDelWinnerChildAvatar)?.loadAvatarThumb(data.member?.avatar?.path)
                // The rank is the position plus one, so the first row (position 0) shows "1. ".
                findViewById<AppCompatTextView>(R.id.tvFrgChalDelWinnerChildNo)?.text = "${position + 1}. "
                findViewById<AppCompatTextView>(R.id.tvctFrgChalDelWinnerChildUserName)?.text = data.member?.name
                // The suffix depends on the screen-wide FrgChallengeDetail.RANKING_LIST_TYPE, not
                // on the item. For example, with "num_vote" a result of 12 reads "12 " followed by
                // the lb_voted string. A type missing from localStrDesc uses the item's own
                // descResult.
                findViewById<AppCompatTextView>(R.id.tvFrgChalDelWinnerChildTime)?.text = "${data.result} ${
                    if (localStrDesc.containsKey(FrgChallengeDetail.RANKING_LIST_TYPE)) {
                        localStrDesc[FrgChallengeDetail.RANKING_LIST_TYPE]
                    } else {
                        data.descResult
                    }
            }"
                setOnClickListener {
                    onClick.invoke(
                        itemView, CallBackData(value1 = data.member?.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }
                // The avatar gets its own listener, which sends the same action and uuid as the
                // row.
                findViewById<CircleImageView>(R.id.imgFrgChalDelWinnerChildAvatar)?.setOnClickListener {
                    onClick.invoke(
                        itemView, CallBackData(value1 = data.member?.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }
            }
        }
    }

}
