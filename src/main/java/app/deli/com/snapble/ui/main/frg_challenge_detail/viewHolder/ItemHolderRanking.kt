/*
 * Binds a challenge's ranking block inside a list row. The first entry of RankingData.theirs fills
 * a top-ranked header, the remaining entries go to a nested vertical list backed by
 * AdapterChallengeDetailRankingChild, and an empty or null list swaps both for a no-ranking
 * placeholder. When the current user's rank is not among the nested entries, a separate row is
 * filled from the current-user values in AppConstants. Every tap is passed to the onClick callback
 * as an ActionClick with CallBackData rather than handled here. The placeholder button's state is
 * refreshed from the shared FrgChallengeDetail.challengeData.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.RankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailRankingChild
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import de.hdodenhof.circleimageview.CircleImageView

class ItemHolderRanking(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Maps ranking-list type keys to localized labels; the labels are resolved once, when the
     * holder is created, from itemView's context.
     */
    private val localStrDesc =
        mapOf(
            "num_invite" to itemView.context.getString(R.string.lb_invited),
            "num_follow" to itemView.context.getString(R.string.lb_followed),
            "num_vote" to itemView.context.getString(R.string.lb_voted)
        )

    @SuppressLint("SetTextI18n")
    fun onBindData(data: RankingData?, onClick: (View, CallBackData, ActionClick) -> Unit): Unit = with(itemView) {

        // A null data skips every visibility change below, so the row keeps what it showed before;
        // the placeholder button is still wired.
        if (data is RankingData) {

            if (data.theirs != null && data.theirs.isNotEmpty()) {

                // A ranking that arrives after an empty one takes the placeholder's place.
                findViewById<View>(R.id.vChalDetRankingTop)?.toVisible()
                findViewById<View>(R.id.vChalDeNoRankingItem)?.toGone()
                // toMutableList gives a separate copy, so removing the top entry later leaves
                // data.theirs itself unchanged.
                val theirs = (data.theirs as MutableList<app.deli.com.snapble.data.network.response.challenges.ChildRankingData>).toMutableList()
                val top1 = data.theirs[0]

                findViewById<CircleImageView>(R.id.imgFrgChalDelRankingAvatar)?.loadAvatarThumb(top1.member?.avatar?.path)
                // A top entry with ranking 1 shows "1. ".
                findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingNo)?.text = "${top1.ranking}. "
                findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingUserName)?.text = top1.member?.name
                // If RANKING_LIST_TYPE is "num_vote", the suffix is the lb_voted label after the
                // result; for a type not in the map, the entry's own descResult is used.
                findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingTime)?.text =
                    "${top1.result} ${
                        if (localStrDesc.containsKey(
                                FrgChallengeDetail.RANKING_LIST_TYPE
                            )
                        ) localStrDesc[FrgChallengeDetail.RANKING_LIST_TYPE] else top1.descResult
                    }"

                // Both the avatar and the name open the top entry's profile by its member uuid; a
                // null member sends a null value1.
                findViewById<CircleImageView>(R.id.imgFrgChalDelRankingAvatar)?.setOnClickListener {
                    onClick.invoke(
                        findViewById<CircleImageView>(R.id.imgFrgChalDelRankingAvatar),
                        CallBackData(value1 = top1.member?.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }

                findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingUserName)?.setOnClickListener {
                    onClick.invoke(
                        findViewById<CircleImageView>(R.id.imgFrgChalDelRankingAvatar),
                        CallBackData(value1 = top1.member?.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }

                // The first entry is taken out of a local copy of the list, so the nested list
                // starts at the second entry.
                theirs.remove(top1)

                // After the removal, a ranking with only one entry leaves this empty and hides the
                // nested list.
                if (theirs.isNotEmpty()) {

                    if (data.yours != null) {
                        // The match is by ranking number, not by member, so any nested entry with
                        // the user's rank counts as the user being listed.
                        val yourInList = theirs.find { it.ranking == data.yours?.ranking }

                        // The separate row is filled only when the user's rank is not shown in the
                        // nested list, and it takes name and avatar from AppConstants instead of
                        // from yours.member.
                        if (yourInList == null) {
                            findViewById<View>(R.id.item_frg_challenge_detail_your_ranking)?.toVisible()
                            findViewById<CircleImageView>(R.id.imgFrgChalDelRankingYAvatar)?.loadAvatarThumb(AppConstants.currentUserAvatar)
                            findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingChildYName)?.text = AppConstants.currentUserName

                            findViewById<CircleImageView>(R.id.imgFrgChalDelRankingYAvatar)?.setOnClickListener {
                                onClick.invoke(
                                    it,
                                    CallBackData(value1 = AppConstants.currentUserUUID),
                                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                                )
                            }
                            findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingChildYName)?.setOnClickListener {
                                onClick.invoke(
                                    it,
                                    CallBackData(value1 = AppConstants.currentUserUUID),
                                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                                )
                            }
                            // Unlike the other rows, this rank is shown without a trailing ". ".
                            findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingChildYNo)?.text = "${data.yours?.ranking}"
                            findViewById<AppCompatTextView>(R.id.tvctFrgChalDelRankingChildYTime)?.text =
                                "${data.yours?.result} ${if (localStrDesc.containsKey(FrgChallengeDetail.RANKING_LIST_TYPE)) localStrDesc[FrgChallengeDetail.RANKING_LIST_TYPE] else data.yours?.descResult}"

                        }

                    } else {
                        // With no yours in the response, the user's own row is hidden.
                        findViewById<View>(R.id.item_frg_challenge_detail_your_ranking)?.toGone()
                    }


                    // On each bind, the nested list gets a fresh vertical LinearLayoutManager and
                    // adapter, and item animations are switched off.
                    findViewById<RecyclerView>(R.id.rcvChalDetRankingNo)?.apply {
                        with(this) {
                            toVisible()
                            setRecycledViewPool(recycledViewPool)
                            itemAnimator = null
                            layoutManager = LinearLayoutManager(
                                this.context,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                            // The same onClick is handed down, so taps in child rows reach the
                            // same callback as taps here.
                            adapter = AdapterChallengeDetailRankingChild(theirs, onClick)
                        }
                    }


                } else {
                    findViewById<RecyclerView>(R.id.rcvChalDetRankingNo)?.toGone()
                }


            } else {

                // Reached when theirs is null or empty: the header and list are hidden and the
                // placeholder is shown.
                findViewById<View>(R.id.vChalDetRankingTop)?.toInvisible()
                findViewById<RecyclerView>(R.id.rcvChalDetRankingNo)?.toInvisible()
                findViewById<View>(R.id.vChalDeNoRankingItem)?.toVisible()
            }
        }

        // Wired on every bind, whatever the data, and sends ACTION_CHALLENGE_NO_DO_IT_NOW with an
        // empty CallBackData.
        findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoRanking)?.apply {
            setOnClickListener {
                onClick.invoke(this, CallBackData(), ActionClick.ACTION_CHALLENGE_NO_DO_IT_NOW)
            }
        }

        // The button state is refreshed only when the shared challengeData is set; the trailing
        // lambda forwards the status it receives as REQUEST_ACCEPT_CHALLENGE, with itemView as the
        // source view.
        FrgChallengeDetail.challengeData?.let {
            findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoRanking)?.refreshAcceptButton(
                data = it,
                state = { status ->
                    Log.d("ItemHolderRanking", "btnFrgChalDetNoRanking refreshNoDataText $status")
                    // Accepted clears the button's listener; this placeholder keeps "do it now".
                    if (status is StatusChallengeButton.StatusAccepted) {
                        findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetNoRanking)?.apply {
                            setOnClickListener {
                                onClick.invoke(this, CallBackData(), ActionClick.ACTION_CHALLENGE_NO_DO_IT_NOW)
                            }
                        }
                    }
                }
            ) { status ->
                onClick.invoke(
                    itemView,
                    CallBackData(data = status),
                    ActionClick.REQUEST_ACCEPT_CHALLENGE
                )
            }
        }

    }

    private fun refreshNoDataText() = with(itemView) {
    }

}
