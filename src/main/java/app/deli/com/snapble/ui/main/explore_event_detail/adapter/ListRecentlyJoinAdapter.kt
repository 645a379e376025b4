/*
 * Renders the users who recently joined as a RecyclerView list over CoreAdapter, with three row
 * kinds: a single user, a see-all row and an empty placeholder. The layoutId of each item's type
 * is its view type, and onCreateViewHolder maps that id to one of the three holders.
 * onBindViewHolder casts the item to the subclass that goes with the holder it gets. The user row
 * and the see-all row both receive the listener passed to the constructor. The see-all row is
 * bound with the item's whole listJoined list rather than a single user.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListRecentlyJoinContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeRecentlyJoinContainer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildRecentlyJoinSeeAllViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildRecentlyJoinViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyRecentlyJoinViewHolder

class ListRecentlyJoinAdapter(
    private val data: MutableList<ItemListRecentlyJoinContainerData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        // The id mirrors the item's hashCode as a Long, so a hashCode of 100 becomes 100L.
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
            is ItemEmptyRecentlyJoinViewHolder -> {
                // The empty holder serves every view type except the two recently-join layoutIds,
                // so the item here is taken to be ItemEmpty, and both title and imageId must be
                // non-null for the !! to pass.
                currentData as ItemListRecentlyJoinContainerData.ItemEmpty
                holder.bindEmptyData(
                    title = currentData.title!!,
                    imageId = currentData.imageId!!
                )
            }
            is ItemChildRecentlyJoinViewHolder -> {
                holder.bindRecentlyData(
                    user = (currentData as ItemListRecentlyJoinContainerData.ItemRecentlyJoin).data,
                    listener = listener
                )
            }

            is ItemChildRecentlyJoinSeeAllViewHolder -> {
                // The see-all row gets the full listJoined collection, so one row can show or act
                // on many users at once.
                holder.bindRecentlySeeAllData(
                    users = (currentData as ItemListRecentlyJoinContainerData.ItemRecentlyJoinSeeAll).listJoined,
                    listener = listener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)

        return when (viewType) {
            TypeRecentlyJoinContainer.ITEM_CHILD_RECENTLY_JOIN.layoutId -> ItemChildRecentlyJoinViewHolder(view = view)
            // These checks run in order, and any layoutId that matches neither child type is given
            // the empty holder.
            TypeRecentlyJoinContainer.ITEM_CHILD_RECENTLY_JOIN_SEE_ALL.layoutId -> ItemChildRecentlyJoinSeeAllViewHolder(
                view = view
            )
            else ->   ItemEmptyRecentlyJoinViewHolder(view = view)
        }
    }
}
