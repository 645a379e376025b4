/*
 * Binds one row of the nested ranking list: avatar, a "rank. " number, the member name, and a
 * result line. The result's suffix is the localized label for FrgChallengeDetail.RANKING_LIST_TYPE
 * when that type is one of three known keys, and the entry's descResult otherwise. Taps on the
 * whole row or on the avatar both report DETAIL_OPEN_PROFILE_OTHER with the member's uuid through
 * onClick.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.annotation.SuppressLint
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

class ItemHolderRankingChild(v: View) : CoreAdapter.CoreViewHolder(v) {

    private val localStrDesc =
        mapOf(
            "num_invite" to itemView.context.getString(R.string.lb_invited),
            "num_follow" to itemView.context.getString(R.string.lb_followed),
            "num_vote" to itemView.context.getString(R.string.lb_voted)
        )

    @SuppressLint("SetTextI18n")
    fun onBindData(data: ChildRankingData?, onClick: (View, CallBackData, ActionClick) -> Unit) = with(itemView) {

        // A null data leaves the row's previous content and listeners in place.
        if (data is ChildRankingData) {

            // These four lookups have no safe call, so the row layout must contain each of these
            // views.
            findViewById<CircleImageView>(R.id.imgFrgChalDelRankingAvatar).loadAvatarThumb(data.member?.avatar?.path)
            findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingChildNo).text = "${data.ranking}. "
            findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingChildName).text = data.member?.name
            findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingChildTime).text =
                "${data.result} ${
                    if (localStrDesc.containsKey(
                            FrgChallengeDetail.RANKING_LIST_TYPE
                        )
                    ) localStrDesc[FrgChallengeDetail.RANKING_LIST_TYPE] else data.descResult
                }"

            this.setOnClickListener{
                onClick.invoke(it, CallBackData(value1 = data.member?.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
            }

            // The avatar passes itself as the source view, while a tap on the row passes itemView.
            findViewById<CircleImageView>(R.id.imgFrgChalDelRankingAvatar)?.setOnClickListener {
                onClick.invoke(it, CallBackData(value1 = data.member?.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
            }

        }

    }

}
