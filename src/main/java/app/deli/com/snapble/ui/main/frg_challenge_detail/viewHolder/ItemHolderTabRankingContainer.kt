/*
 * Binds one challenge-detail cell that shows either a ranking tab (rankType 1) or a winner tab
 * (rankType 2). When the RankingData carries sub-types in other, a header strip and a list get one
 * page each, and curPos keeps them on the same index. Header prev/next clicks move curPos and
 * report the newly selected sub-type through onClickItem. The host can then fill that page with
 * updateRankingData or updateWinnerData. Without sub-types, the cell shows either a single page
 * built from the data or a no-data view.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.challenges.ChildRankingData
import app.deli.com.snapble.data.network.response.challenges.RankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailRanking
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailTabRankHeader
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailDataRanking
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.util.toVisible

class ItemHolderTabRankingContainer(v: View) : CoreAdapter.CoreViewHolder(v) {


    /**
     * Index of the selected sub-type. It is shared by the header, the list and the update methods,
     * and is reset to 0 on every bind.
     */
    private var curPos = 0

    /**
     * Stored on each bind so the header navigation and the no-data buttons report to the current
     * caller.
     */
    var onClickItem: (
        (v: View, data: CallBackData, actionData: ActionClick) -> Unit
    )? = null

    /**
     * Sub-types from RankingData.other, or empty when that is null. Emptiness decides between
     * paged mode and single-page mode.
     */
    private var listRankType = listOf<ChildRankingData>()


    /**
     * Only rankType 1 or 2 produces any list or no-data view; any other value leaves those views
     * as they are. The no-data button listeners are attached even when data is null.
     */
    fun onBindData(
        data: Any?, challenge: Any?,
        rankType: Int? = 1, onClick: (v: View, data: CallBackData, actionData: ActionClick) -> Unit
    ) {
        val v = this.itemView
        this.onClickItem = onClick
        data?.apply {
            // The cast throws if data is not a RankingData.
            val rankingData = data as RankingData
            listRankType = rankingData.other ?: listOf()
            // Reset here because curPos indexes the new listRankType, and the list length may have
            // changed since the last bind.
            curPos = 0
            // init list rank type
            if (listRankType.isNotEmpty()){
                with(v) {
                    findViewById<RecyclerView>(R.id.vChalDetRankingHeader)?.toVisible()
                    findViewById<RecyclerView>(R.id.vChalDetRankingHeader)?.apply {

                        setRecycledViewPool(recycledViewPool)
                        // With no item animator, page replacements from updateItem show at once,
                        // without change animations.
                        itemAnimator = null
                        layoutManager =
                            object : LinearLayoutManager(
                                this.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            ) {
                                // User swiping is disabled, so the header only moves through
                                // scrollToPosition in moveNext and movePre.
                                override fun canScrollHorizontally(): Boolean {
                                    return false
                                }
                            }
                        // Prev/next clicks in the header go to doAction, not straight to the
                        // caller.
                        adapter = AdapterChallengeDetailTabRankHeader(listRankType) { v, data, action ->
                            doAction(v, data, action)
                        }
                    }

                }
                if (rankType == 2){
                    // Passing null data builds one empty page per sub-type. The safe cast lets
                    // challenge be absent here.
                    updateWinnerList(null, challenge as? ChallengeData, onClick)
                }
                if (rankType == 1){
                    updateRankingList(null, onClick)
                }

            }else{

                // Nothing to show only when there is neither the user's own entry nor anyone
                // else's.
                if (rankingData.yours == null && rankingData.theirs.isNullOrEmpty()){
                    // no data to display
                    if (rankType == 2){
                        updateWinnerNoData()
                    }
                    if (rankType == 1){
                        updateRankingNoData()
                    }
                }else{
                    if (rankType == 2){
                        // This path uses a hard cast, so a non-ChallengeData challenge throws
                        // here, unlike the paged path.
                        updateWinnerList(rankingData, challenge as ChallengeData, onClick)
                    }
                    if (rankType == 1){
                        updateRankingList(rankingData, onClick)
                    }
                }
            }
            // Runs only when the fragment's shared challengeData is set; otherwise the no-data
            // buttons keep their previous state.
            FrgChallengeDetail.challengeData?.let { refreshNoDataText(it, onClick) }
        }
        v.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoRanking)?.setOnClickListener {
            onClickItem?.apply {
                invoke(
                    v.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoRanking),
                    CallBackData(),
                    ActionClick.ACTION_CHALLENGE_NO_DO_IT_NOW
                )
            }
        }
        v.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoWinner)?.setOnClickListener {
            onClickItem?.apply {
                invoke(
                    v.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoWinner),
                    CallBackData(),
                    ActionClick.ACTION_CHALLENGE_NO_DO_IT_NOW
                )
            }
        }
    }

    /**
     * Moves curPos first, then reports the sub-type at the new index. For example, at curPos 0,
     * NEXT scrolls both lists to 1 and sends listRankType[1]. Other actions are ignored.
     */
    private fun doAction(v: View, callback: CallBackData?, action: ActionClick) {
        when (action) {
            ActionClick.ACTION_CHALLENGE_RANK_PRE -> {
                movePre()
                onClickItem?.invoke(v, CallBackData(data = listRankType[curPos]), action)
            }
            ActionClick.ACTION_CHALLENGE_RANK_NEXT -> {
                moveNext()
                onClickItem?.invoke(v, CallBackData(data = listRankType[curPos]), action)
            }
            else -> {

            }
        }
    }

    // update ui next
    private fun moveNext() {
        with(itemView) {
            curPos += 1
            // The header and the ranking list scroll to the same index, so the visible sub-type
            // and its page stay paired.
            findViewById<RecyclerView>(R.id.vChalDetRankingHeader).scrollToPosition(curPos)
            findViewById<RecyclerView>(R.id.rcvChalDetRankingList).scrollToPosition(curPos)
        }
    }

    // update ui pre
    private fun movePre() {
        with(itemView) {
            // Mirrors moveNext, one step back.
            curPos -= 1
            findViewById<RecyclerView>(R.id.vChalDetRankingHeader).scrollToPosition(curPos)
            findViewById<RecyclerView>(R.id.rcvChalDetRankingList).scrollToPosition(curPos)
        }
    }

    /**
     * With data, the list holds a single page with an empty type name. Without data, it holds one
     * page per sub-type, each carrying its params and a null value for updateRankingData to fill
     * later. For example, 3 sub-types give 3 empty pages.
     */
    private fun updateRankingList(data: RankingData? = null, onClick: (v: View, data: CallBackData, actionData: ActionClick) -> Unit) {
        val v = this.itemView
        val list = mutableListOf<ChallengeDetailDataRanking>()
        // add current data to list
        data?.let {
            list.add(
                ChallengeDetailDataRanking(
                    1,
                    rankingListType = "", rankingValue = it))
        } ?: run {
            listRankType.forEach { item ->
                list.add(
                    ChallengeDetailDataRanking(
                        1,
                        rankingListType = item.params,
                        rankingValue = null
                    )
                )
            }
        }
        with(v) {
            findViewById<RecyclerView>(R.id.rcvChalDetRankingList)?.toVisible()
            findViewById<RecyclerView>(R.id.rcvChalDetRankingList)?.apply {

                // The list is given its own pool; the adapter is replaced on every call.
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                layoutManager =
                    object : LinearLayoutManager(
                        this.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    ) {
                        // Paging is driven only by curPos, not by user swipes.
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                    }
                adapter =
                    AdapterChallengeDetailRanking(list, onClick)
            }
        }
    }

    /**
     * Same structure as updateRankingList, but for winner pages. Challenge timing and step fields
     * default to 0 when challenge is null. Placeholder pages carry 0 for all of them but keep
     * joinStatus.
     */
    private fun updateWinnerList(data: RankingData? = null,
                                 challenge: ChallengeData?,
                                 onClick: (v: View, data: CallBackData, actionData: ActionClick) -> Unit) {
        val v = this.itemView
        val list = mutableListOf<ChallengeDetailDataRanking>()
        // add current data to list
        data?.let {
            // The single page takes the challenge's time range, step counts and join status, for
            // use by AdapterChallengeDetailRanking.
            list.add(
                ChallengeDetailDataRanking(
                    2,
                    rankingListType = "", rankingValue = it,
                    fromTime = challenge?.start_time ?: 0,
                    endTime = challenge?.end_time ?: 0,
                    numComplete = challenge?.complete_step ?: 0,
                    numStep = challenge?.num_step ?: 0,
                    joinStatus = challenge?.joined_status
                )
            )
        } ?: run {
            listRankType.forEach { item ->
                list.add(
                    ChallengeDetailDataRanking(
                        2,
                        rankingListType = item.params,
                        rankingValue = null,
                        fromTime = 0,
                        endTime = 0,
                        numComplete = 0,
                        numStep = 0,
                        joinStatus = challenge?.joined_status
                    )
                )
            }
        }
        with(v) {
            findViewById<RecyclerView>(R.id.rcvChalDetRankingList)?.toVisible()
            findViewById<RecyclerView>(R.id.rcvChalDetRankingList)?.apply {

                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                layoutManager =
                    object : LinearLayoutManager(
                        this.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    ) {
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                    }
                adapter = AdapterChallengeDetailRanking(list, onClick)
            }
        }
    }

    /**
     * Replaces only the page at curPos. In single-page mode listRankType is empty, so nothing
     * changes. The replacement is skipped if the list's adapter is not an
     * AdapterChallengeDetailRanking.
     */
    fun updateWinnerData(data: RankingData, challenge: ChallengeData?) {
        // Logs before the empty check, so it also logs in the early-return case.
        Log.e("FrgChallengeDetail", "listRankType size " + listRankType.size + " ")
        with(itemView) {
            if (listRankType.isNullOrEmpty()) return
            val winnerData = ChallengeDetailDataRanking(
                2,
                rankingListType = listRankType[curPos].params,
                rankingValue = data,
                fromTime = challenge?.start_time ?: 0,
                endTime = challenge?.end_time ?: 0,
                numComplete = challenge?.complete_step ?: 0,
                numStep = challenge?.num_step ?: 0,
                joinStatus = challenge?.joined_status
            )
            (findViewById<RecyclerView>(R.id.rcvChalDetRankingList)?.adapter as? AdapterChallengeDetailRanking)?.updateItem(
               curPos,
                winnerData
            )
        }
    }

    /**
     * Ranking counterpart of updateWinnerData. It fills the page at curPos with data and that
     * sub-type's params, and does nothing when there are no sub-types.
     */
    fun updateRankingData(data: RankingData) {
        Log.e("FrgChallengeDetail", "listRankType size " + listRankType.size + " ")
        with(itemView) {
            if (listRankType.isNullOrEmpty()) return
            val rankingData = ChallengeDetailDataRanking(
                1,
                rankingListType = listRankType[curPos].params,
                rankingValue = data
            )
            (findViewById<RecyclerView>(R.id.rcvChalDetRankingList)?.adapter as? AdapterChallengeDetailRanking)?.updateItem(
               curPos,
                rankingData
            )
        }
    }

    /**
     * Only shows the no-ranking view; it does not hide the ranking list.
     */
    fun updateRankingNoData() {
        with(itemView) {
            findViewById<View>(R.id.vChalDeNoRanking).toVisible()
        }
    }

    /**
     * Only shows the no-winner view; it does not hide the list.
     */
    fun updateWinnerNoData() {
        with(itemView) {
            findViewById<View>(R.id.vChalDeNoWinner).toVisible()
        }
    }

    /**
     * Refreshes both no-data buttons from the challenge. The state callback only logs. An accept
     * is forwarded as REQUEST_ACCEPT_CHALLENGE, with itemView as the view and the button's value
     * as data.
     */
    private fun refreshNoDataText( challenge: ChallengeData,
                                   onClick: (v: View, data: CallBackData, actionData: ActionClick) -> Unit) {
        with(itemView) {
            findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoWinner)?.refreshAcceptButton(
                data = challenge, state = {
                    Log.d("ItemHolderTabRankingContainer", "btnFrgChalDetNoWinner refreshNoDataText $it")
                }
            ) {
                // Uses the onClick passed in, not onClickItem, though onBindData sets both to the
                // same callback.
                onClick.invoke(
                    this@with, CallBackData(data = it), ActionClick.REQUEST_ACCEPT_CHALLENGE
                )
            }
            findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoRanking)?.refreshAcceptButton(
            data = challenge, state = {
                    Log.d("ItemHolderTabRankingContainer", "btnFrgChalDetNoRanking refreshNoDataText $it")
                }
            ) {
                onClick.invoke(
                    this@with, CallBackData(data = it), ActionClick.REQUEST_ACCEPT_CHALLENGE
                )
            }
        }
    }

}
