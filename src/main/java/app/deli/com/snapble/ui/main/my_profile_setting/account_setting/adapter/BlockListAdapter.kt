/*
 * Shows the blocked-user list in a RecyclerView, with either a row holder or an empty-state holder
 * per item. Each position's view type is its item type's layout id, which onCreateViewHolder
 * inflates and maps to a holder class; onBindViewHolder casts the item to match and passes the
 * shared click listener on.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.ItemListBlockingData
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.TypeItemBlockData
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view_holder.ItemBlockListViewHolder
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view_holder.ItemBlockNoDataViewHolder

class BlockListAdapter(private val data: MutableList<ItemListBlockingData>, private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        // Ids come from the item's hashCode, so items that compare equal report the same id.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = data[position]
        when (holder) {
            is ItemBlockNoDataViewHolder -> {
                // The cast only asserts the item kind; a mismatch with the holder throws
                // ClassCastException.
                data as ItemListBlockingData.ItemNoData
                holder.bindNoData(listener)
            }
            is ItemBlockListViewHolder -> {
                holder.bindBlockListData((data as ItemListBlockingData.ItemBlockList).data, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return createViewFromDynamicLayoutId(viewType, parent).run {
            // Any view type other than the block-list layout falls back to the no-data holder.
            if(viewType == TypeItemBlockData.ITEM_BLOCK_LIST.layoutId) ItemBlockListViewHolder(this) else ItemBlockNoDataViewHolder(this)
        }
    }
    
}
