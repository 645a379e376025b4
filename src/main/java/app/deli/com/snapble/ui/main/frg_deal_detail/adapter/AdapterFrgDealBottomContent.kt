/*
 * Drives the bottom content list of the deal detail screen, where each FrgDealData entry picks its
 * own row layout. getItemViewType turns an entry's classType into an int, and onCreateViewHolder
 * inflates the matching layout and holder for that int. onBindViewHolder switches on the same
 * classType and casts the holder and entry to the paired types. Any type outside the four listed
 * falls to the empty row. The click callback goes to the about, location and discussion holders.
 * updateItem swaps one entry in place and refreshes only that row.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealSuggestion
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealDataType
import app.deli.com.snapble.ui.main.frg_deal_detail.data.FrgDealData
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealAbout
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealDetail
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealDiscussions
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealEmpty
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealLocations
import app.deli.com.snapble.util.setScreenHeightWithoutBar

class AdapterFrgDealBottomContent constructor(
    var content: MutableList<FrgDealData>,
    val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {


    override fun getItemCount(): Int = content.size

    /**
     * Must stay in step with the type ints tested in onCreateViewHolder. Otherwise a row gets a
     * holder of another class and the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = content[position].classType.type


    /**
     * pos must be an existing index of content, and only that position is rebound.
     */
    fun updateItem(pos: Int, item: FrgDealData) {
        content[pos] = item
        notifyItemChanged(pos)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = content[position]
        // Each branch assumes the entry's subclass matches its classType. For example,
        // ITEM_DEAL_LOCATION must arrive as ItemFrgDealLocation.
        when (data.classType) {
            DealDataType.ITEM_DEAL_ABOUT -> {
                (holder as ItemHolderFrgDealAbout).bindView(
                    (data as FrgDealData.ItemFrgDealAbout).about,
                    onClickItemWithCallback
                )
                (data.suggestion as? List<*>)?.let { holder.updateSuggestion(it.filterIsInstance<DealSuggestion>(), onClickItemWithCallback) }
            }
            DealDataType.ITEM_DEAL_DETAIL -> {
                (holder as ItemHolderFrgDealDetail).bindView(
                    (data as FrgDealData.ItemFrgDealDetail).detail
                )
            }
            DealDataType.ITEM_DEAL_LOCATION -> {
                (holder as ItemHolderFrgDealLocations).bindView(
                    (data as FrgDealData.ItemFrgDealLocation).locations,
                    onClickItemWithCallback
                )
            }
            DealDataType.ITEM_DEAL_DISCUSSIONS -> {
                (holder as ItemHolderFrgDealDiscussions).bindView(
                    (data as FrgDealData.ItemFrgDealDiscussion).discussions,
                    onClickItemWithCallback
                )
            }
            else -> {
                (holder as ItemHolderFrgDealEmpty).bindView(
                    (data as FrgDealData.ItemFrgDealEmpty).data
                )
            }
        }
    }



    override fun
            onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View
        return when (viewType) {
            DealDataType.ITEM_DEAL_ABOUT.type -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_deal_detail_about, parent, false)
                ItemHolderFrgDealAbout(view)
            }
            DealDataType.ITEM_DEAL_DETAIL.type -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_deal_detail_detail, parent, false)
                ItemHolderFrgDealDetail(view)
            }
            DealDataType.ITEM_DEAL_LOCATION.type -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_deal_detail_location, parent, false)
                ItemHolderFrgDealLocations(view)
            }
            DealDataType.ITEM_DEAL_DISCUSSIONS.type -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_deal_detail_dicussion, parent, false)
                // Only the discussions row goes through setScreenHeightWithoutBar, right after
                // inflation and before its holder is built.
                view.setScreenHeightWithoutBar()
                ItemHolderFrgDealDiscussions(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_deal_detail_empty, parent, false)
                ItemHolderFrgDealEmpty(view)
            }
        }
    }

}
