/*
 * Drives the list inside a pop-up. Each row is one of eight content kinds (location, gallery,
 * following, follower, join, vote, react or cart detail), or a no-data row. The layoutId of each
 * item's type doubles as the view type: onCreateViewHolder maps it to a holder, and
 * onBindViewHolder casts the item to the matching ItemListPopUpData subclass. Every content holder
 * receives the constructor's listener. updateList appends items to the same mutable list the
 * adapter reads, then reports the new range so that only the added rows are laid out.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListPopUpData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypePopUpData
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListCartDetailViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListFollowerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListFollowingViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListGalleryViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListJoinViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListLocationViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListNoDataViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListReactViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListVoteUpViewHolder

class PopUpAdapter(
    private val data: MutableList<ItemListPopUpData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode as a Long, so a hashCode of 9 gives id 9L.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val currentData = data[position]
        when (holder) {
            is ItemListNoDataViewHolder -> {
                // The no-data row is bound without reading the item, so no cast is done on this
                // path.
                holder.bindEmptyData()
            }
            is ItemListLocationViewHolder -> {
                holder.bindLocationData(
                    data = (currentData as ItemListPopUpData.ItemLocation).data,
                    listener = listener
                )
            }
            is ItemListJoinViewHolder -> {
                holder.bindJoinData(data = (currentData as ItemListPopUpData.ItemJoin).data, listener = listener)
            }

            is ItemListGalleryViewHolder -> {
                holder.bindGalleryData(data = (currentData as ItemListPopUpData.ItemGallery).data, listener = listener)
            }

            is ItemListFollowingViewHolder -> {
                holder.bindFollowingData(
                    data = (currentData as ItemListPopUpData.ItemFollowing).data,
                    listener = listener
                )
            }

            is ItemListFollowerViewHolder -> {
                // Follower rows also pass isShow from the item, which the other content rows do
                // not have.
                currentData as ItemListPopUpData.ItemFollower
                holder.bindFollowerData(
                    data = currentData.data,
                    isShow = currentData.isShow,
                    listener = listener
                )
            }

            is ItemListVoteUpViewHolder -> {
                holder.bindVoteData(data = (currentData as ItemListPopUpData.ItemVote).data, listener = listener)
            }

            is ItemListReactViewHolder -> {
                holder.bindReactData(data = (currentData as ItemListPopUpData.ItemReact).data, listener = listener)
            }
            is ItemListCartDetailViewHolder -> {
                // The cart detail row gets the cartId and the adapter position as well as its
                // data, so its clicks can name the cart and row they came from.
                currentData as ItemListPopUpData.ItemCartDetail
                holder.bindCartDetailData(
                    cartId = currentData.cartId,
                    data = currentData.data,
                    position = position,
                    listener = listener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)

        // Each TypePopUpData layoutId picks its own holder, and any id not listed here gets the
        // no-data holder.
        return when (viewType) {
            TypePopUpData.ITEM_LOCATION.layoutId -> ItemListLocationViewHolder(view = view)
            TypePopUpData.ITEM_GALLERY.layoutId -> ItemListGalleryViewHolder(view = view)
            TypePopUpData.ITEM_FOLLOWING.layoutId -> ItemListFollowingViewHolder(view = view)
            TypePopUpData.ITEM_FOLLOWER.layoutId -> ItemListFollowerViewHolder(view = view)
            TypePopUpData.ITEM_JOIN.layoutId -> ItemListJoinViewHolder(view = view)
            TypePopUpData.ITEM_VOTE.layoutId -> ItemListVoteUpViewHolder(view = view)
            TypePopUpData.ITEM_REACT.layoutId -> ItemListReactViewHolder(view = view)
            TypePopUpData.ITEM_CART_DETAIL.layoutId -> ItemListCartDetailViewHolder(view = view)
            else -> ItemListNoDataViewHolder(view = view)
        }
    }

    /**
     * Appends list to the end of data and tells the RecyclerView about the inserted range. The
     * adapter holds the caller's list instance, so the added items are visible through that
     * reference too.
     */
    fun updateList(list: List<ItemListPopUpData>) {
        data.addAll(list)
        // The size is read after addAll, so the start of the new range is the new size minus the
        // count added. For example, 10 items plus 5 new ones gives a size of 15, and the range
        // notified starts at 15 - 5 = 10 with a count of 5. An empty list notifies a range of zero
        // items.
        val currentSize = data.size
        val sizeInserted = list.size
        notifyItemRangeInserted(currentSize - sizeInserted, sizeInserted)
    }
}
