/*
 * Binds a challenge ranking into the winners card. The winner rows fill a nested vertical list.
 * The accept button runs RefreshYouWinAction when the user has won and RefreshYouNotCompleteAction
 * otherwise, and both get the same click callback.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailWinnerChild
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailDataRanking

/**
 * The winners card of a finished challenge: the winner rows, and one button that lets a winning
 * user claim the reward or sends everyone else back to the challenge.
 */
class ItemHolderWinner(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindData(data: ChallengeDetailDataRanking, onClick: (View, CallBackData, ActionClick) -> Unit): Unit = with(itemView) {
        // A null ranking value or a null winner list gives an empty list, so the nested list shows
        // no rows.
        val winners = data.rankingValue?.theirs.orEmpty().toMutableList()
        findViewById<RecyclerView>(R.id.rcvChalDetWinnerList)?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = AdapterChallengeDetailWinnerChild(winners, onClick)
        }
        val yours = data.rankingValue?.yours
        // The user has won when their own ranking equals any listed winner's ranking, for example
        // 2 against winners ranked 1, 2 and 3. A null yours is never a win.
        val isWinner = yours != null && winners.any { it.ranking == yours.ranking }
        findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetAccept)?.setOnClickListener {
            if (isWinner) RefreshYouWinAction(onClick, itemView).invoke()
            else RefreshYouNotCompleteAction(onClick, this@ItemHolderWinner).invoke()
        }
    }
}
