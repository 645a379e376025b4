/*
 * Binds one ranking card: a title, optional previous/next arrows, a vertical RecyclerView of
 * ranked entries, and a separate row for the viewer's own entry when the response carries one.
 * bindRankingData sets visibility from the response and the ranking count, wraps each list entry
 * as ItemListRankingData.ItemRanking for ListRankingAdapter, and hands the own-entry row to
 * setRankingItemBot. Taps on list items go through the adapter, and taps on the own row's vote
 * button and image go straight to the same listener, always with a CallBackData and an
 * ActionClick.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.data.network.response.explore_event_detail.RankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.ListRankingAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListRankingData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

class ItemChildRankingDetailViewHolder(view: View) : BaseRankingViewHolder(view) {

    /**
     * Replaced by a fresh adapter on every bind whose list is non-empty; being lateinit, it holds
     * nothing until the first such bind.
     */
    private lateinit var adapterRanking: ListRankingAdapter

    override fun bindRankingData(rankingList: RankingData, data: EventRankingResponseData, listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit, numbParamRanking: Int) {

        with(itemView) {
            // With an empty list only the arrows are hidden; the title, the own-entry row and the
            // RecyclerView are left untouched, so a recycled holder keeps what it showed before.
            if (data.list.isNotEmpty()) {
                // The arrows need more than one ranking: numbParamRanking 1 hides both, and 2 or
                // more shows both.
                if (numbParamRanking > 1) {
                    findViewById<CustomIconExplore>(R.id.ciePrevious)?.toVisible()
                    findViewById<CustomIconExplore>(R.id.cieNext)?.toVisible()
                } else {
                    findViewById<CustomIconExplore>(R.id.ciePrevious)?.toGone()
                    findViewById<CustomIconExplore>(R.id.cieNext)?.toGone()
                }
                findViewById<AppCompatTextView>(R.id.tvCalendar)?.text = rankingList.title
                // The settings menu and the own-ranking row share one switch: both are shown and
                // filled only when mine is present.
                if (data.mine != null) {
                    findViewById<CustomMenuOptionView>(R.id.clSettingContainer)?.toVisible()
                    findViewById<ConstraintLayout>(R.id.clMyRanking)?.toVisible()
                    data.mine?.let { setRankingItemBot(it, listener) }
                } else {
                    findViewById<CustomMenuOptionView>(R.id.clSettingContainer)?.toGone()
                    findViewById<ConstraintLayout>(R.id.clMyRanking)?.toGone()
                }
                // Each EventRankingData becomes an ItemRanking entry in the same order, so three
                // entries give a three-item adapter.
                val listRanking = mutableListOf<ItemListRankingData>()
                data.list.forEach {
                    listRanking.add(ItemListRankingData.ItemRanking(it))
                }
                adapterRanking = ListRankingAdapter(listRanking, listener)

                findViewById<RecyclerView>(R.id.rvRanking)?.apply {
                    setRecycledViewPool(recycledViewPool)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = adapterRanking
                    // With no item animator, rebinding rows plays no default change animations.
                    this.itemAnimator = null
                }

            } else {
                findViewById<CustomIconExplore>(R.id.ciePrevious)?.toGone()
                findViewById<CustomIconExplore>(R.id.cieNext)?.toGone()
            }
        }
    }


    private fun setRankingItemBot(botRanking: EventRankingData, listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {


        with(itemView) {

            findViewById<CustomShimmerImage>(R.id.csiBot)?.changeTypeImage(botRanking.attachment?.let { it.getRawStringImage(it.image ?: "") },
                    TypeCustomShimmerImage.TypeRoundImageShape.shape, null)

            // Reads as the rank label, a space, then the number, so ranking 3 gives the label
            // followed by " 3".
            findViewById<AppCompatTextView>(R.id.tvNumNameBot)?.text = "${resources.getString(R.string.lb_text_rank_test)} ${botRanking.ranking}"
            findViewById<CircleImageView>(R.id.avtRankingBot)?.loadAvatarThumb(botRanking.getRawStringImage(botRanking.owner?.avatar
                    ?: ""))
            findViewById<AppCompatTextView>(R.id.tvNameBot)?.text = botRanking.owner?.name
            // The count comes first here, so 12 is followed by the voted label; the share line
            // below does the same but lowercases its label with the default locale.
            findViewById<AppCompatTextView>(R.id.tvNumVoteBot)?.text = "${botRanking.num_voted} ${resources.getString(R.string.lb_layout_vote_for_post_voted)}"
            findViewById<AppCompatTextView>(R.id.tvNumShareBot)?.text = "${botRanking.numShare} ${resources.getString(R.string.lb_num_shares).lowercase(Locale.getDefault())}"

            findViewById<CustomButtonExplore>(R.id.btnVoteBot)?.apply {
                // The starting state comes from is_voted; because the click handler writes back
                // into botRanking, the toggled value stays on that object for later binds.
                refreshVoteStatus(botRanking.is_voted)
                this.setOnClickListener {
                    // Toggle the vote locally before notifying the listener
                    botRanking.is_voted = if (botRanking.is_voted == 0) 1
                    else 0

                    this.refreshVoteStatus(botRanking.is_voted)
                    // Sends the uuid with the value after toggling: 0 becomes 1 and any nonzero
                    // value becomes 0 before it is reported.
                    listener.invoke(itemView, CallBackData(botRanking.uuid, botRanking.is_voted), ActionClick.DETAIL_HANDLE_VOTING_POST)
                }
            }

            findViewById<CustomShimmerImage>(R.id.csiBot)?.setOnClickListener {
                // mediaPath is null when there is no attachment; value2 is always the fixed
                // endpoint name string.
                val data = CallBackData(botRanking.attachment?.mediaPath, value2 = "ENDPOINT_SERVER_GET_LIST_EVENT_RANKING")
                listener.invoke(itemView, data, ActionClick.REQUEST_FULL_SLIDE_SHOW)
            }
        }
    }
}
