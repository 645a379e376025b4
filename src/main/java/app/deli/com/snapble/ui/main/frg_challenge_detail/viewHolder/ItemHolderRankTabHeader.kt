/*
 * Binds one ranking tab header in the challenge detail screen. It shows the ranking title in upper
 * case, shows or hides the previous and next arrows by the header's place in the list, and sends
 * arrow taps to the caller's callback. The callback gets the tapped view, a CallBackData holding
 * position and data, and the action. Nothing is bound when data is null.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChildRankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.util.toGone
import java.util.Locale

class ItemHolderRankTabHeader(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * With size 3, position 0 hides only the previous arrow and position 2 hides only the next
     * arrow; with size 1 both are hidden.
     */
    fun onBindData(data: ChildRankingData?, position: Int, size: Int, onClick: (View, CallBackData, ActionClick) -> Unit) {
        if (data != null) {
            if (position == 0) itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingPre)?.toGone()
            else itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingPre)?.visibility = View.VISIBLE
            if (position == size - 1) itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingNext)?.toGone()
            else itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingNext)?.visibility = View.VISIBLE
            // Upper-casing follows the device's default locale.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgChalDetRankingType)?.text = data.title.toUpperCase(Locale.getDefault())
            // Each bind sets a new listener, so a tap reports the position and data from the
            // latest bind.
            itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingNext)?.setOnclickListener {
                onClick.invoke(itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingNext)!!, CallBackData(position = position, data = data), ActionClick.ACTION_CHALLENGE_RANK_NEXT)
            }
            itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingPre)?.setOnclickListener {
                onClick.invoke(itemView.findViewById<CustomIconExplore>(R.id.btnFrgChalDetRankingPre)!!, CallBackData(position = position, data = data), ActionClick.ACTION_CHALLENGE_RANK_PRE)
            }
        }
    }
}
