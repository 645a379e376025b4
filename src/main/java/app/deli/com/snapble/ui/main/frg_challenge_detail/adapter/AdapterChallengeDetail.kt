/*
 * Feeds a RecyclerView-style list in which each ChallengeDetailData entry carries a type that
 * picks one of five row layouts. getItemViewType exposes that type, onCreateViewHolder turns it
 * into a layout and holder, and onBindViewHolder casts the entry to the subclass paired with that
 * holder and forwards its payload with the shared click callback. The list is used as passed in
 * and is changed in place by updateItem, so the caller's list and the adapter share the same
 * contents.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemDiscussionsClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemEmptyClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemRankingClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemRulesClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemStepClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailDataType
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderDiscussionContainer
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderEmpty
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderRules
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderStepContainer
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderTabRankingContainer
import app.deli.com.snapble.util.setScreenHeightWithoutBar

class AdapterChallengeDetail(
    val list: MutableList<ChallengeDetailData>,
    private val onClickCallBack: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * onCreateViewHolder compares this value against the ChallengeDetailDataType constants, and
     * any value matching none of the four content types gets the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].challengeDetailType.type
    }

    /**
     * pos must lie in 0 until list.size, or list.set throws. Only that row is redrawn; if the new
     * entry has a different type, RecyclerView reads getItemViewType again and may create a
     * different holder.
     */
    fun updateItem(pos: Int, item: ChallengeDetailData) {
        list.set(pos, item)
        notifyItemChanged(pos)
    }

    /**
     * Each branch relies on the entry's type matching its holder. For example, an ItemRulesClass
     * entry whose challengeDetailType were ITEM_STEP would reach ItemHolderStepContainer, and the
     * cast to ItemStepClass would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = list[position]

        if (holder is ItemHolderStepContainer) {
            holder.onBindData(
                (data as ItemStepClass).stepData,
                data.challenge,
                onClickCallBack
            )
        } else if (holder is ItemHolderTabRankingContainer) {
            holder.onBindData(
                (data as ItemRankingClass).rankingData,
                data.challengeData,
                data.rankingType,
                onClickCallBack
            )
        } else if (holder is ItemHolderRules) {
            holder.onBindData(
                (data as ItemRulesClass).rulesData,
                onClickCallBack
            )
        } else if (holder is ItemHolderDiscussionContainer) {
            holder.onBindData(
                (data as ItemDiscussionsClass).discussionsData,
                onClickCallBack
            )
        }
        else if (holder is ItemHolderEmpty) {
            holder.onBindData(
                (data as ItemEmptyClass).data,
                onClickCallBack
            )
        }
    }

    /**
     * holder is always assigned by exactly one branch, so the else arm guarantees a non-null
     * result for any viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        var holder: CoreViewHolder

        if (viewType == ChallengeDetailDataType.ITEM_STEP.type) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_frg_challenge_detail_step_container, parent, false)
            // All four content layouts are passed through setScreenHeightWithoutBar after
            // inflation, while the empty layout below keeps the height it is inflated with.
            view.setScreenHeightWithoutBar()
            holder = ItemHolderStepContainer(view)
        } else if (viewType == ChallengeDetailDataType.ITEM_RANKING.type) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_frg_challenge_detail_tab_ranking_container, parent, false)
            view.setScreenHeightWithoutBar()
            holder = ItemHolderTabRankingContainer(view)
        } else if (viewType == ChallengeDetailDataType.ITEM_RULES.type) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_frg_challenge_detail_rules, parent, false)
            view.setScreenHeightWithoutBar()
            holder = ItemHolderRules(view)
        }
        else if (viewType == ChallengeDetailDataType.ITEM_DISCUSSIONS.type) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_frg_challenge_detail_discussion_container, parent, false)
            view.setScreenHeightWithoutBar()
            holder = ItemHolderDiscussionContainer(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_frg_challenge_detail_empty, parent, false)
            holder = ItemHolderEmpty(view)
        }
        return holder
    }
}
