/*
 * Adapter over a caller-supplied mutable list of ItemListLastedForwardChatData entries. Each entry
 * is an empty placeholder carrying a search key, a recent room (Rooms) or a recent conversation
 * (Conversation). An entry's type.layoutId serves as both view type and the layout to inflate and
 * selects the view holder, and binding casts the entry to the subclass that holder needs. The
 * refresh methods edit the list in place and then notify the adapter.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.forward_attachment_chat.data.ItemListLastedForwardChatData
import app.deli.com.snapble.ui.main.forward_attachment_chat.data.TypeLastedForwardChat
import app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder.ItemEmptyLastedForwardChatViewHolder
import app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder.ItemLastedForwardChatNormalViewHolder
import app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder.ItemLastedForwardChatViewHolder
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms

class LastedForwardChatAdapter(
    private val data: MutableList<ItemListLastedForwardChatData>,
    private val listener:(View,CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    /**
     * Ids are the item's hash code widened to Long, so items with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size

    /**
     * The view type is a layout resource id, which lets onCreateViewHolder inflate it directly
     * without a separate lookup table.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.layoutId

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        // Each cast assumes the entry's type matches its subclass; an entry whose layoutId picks a
        // holder for another subclass throws ClassCastException here.
        when (holder) {
            is ItemEmptyLastedForwardChatViewHolder ->
                holder.bindEmptyData((item as ItemListLastedForwardChatData.ItemEmpty).searchKey)
            is ItemLastedForwardChatViewHolder ->
                holder.bindLastedChatData((item as ItemListLastedForwardChatData.ItemLasted).data,position,listener)
            is ItemLastedForwardChatNormalViewHolder ->
                holder.bindLastedChatNormalData((item as ItemListLastedForwardChatData.ItemLastedNormal).data,position,listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val itemView = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeLastedForwardChat.ITEM_LASTED.layoutId -> ItemLastedForwardChatViewHolder(itemView)
            TypeLastedForwardChat.ITEM_LASTED_NORMAL.layoutId -> ItemLastedForwardChatNormalViewHolder(itemView)
            else -> ItemEmptyLastedForwardChatViewHolder(itemView)
        }
    }

    /**
     * data is the list passed to the constructor, so clearing and refilling it also changes the
     * caller's list; the whole list is then redrawn.
     */
    fun refreshList(list: List<ItemListLastedForwardChatData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Overloaded by argument type: a Rooms entry becomes ItemLasted and a Conversation entry
     * becomes ItemLastedNormal. The position must already exist in data, and only that row is
     * redrawn.
     */
    fun refreshItem(position:Int,room: Rooms){
        data[position] = ItemListLastedForwardChatData.ItemLasted(room)
        notifyItemChanged(position)
    }

    fun refreshItem(position: Int,room: Conversation){
        data[position] = ItemListLastedForwardChatData.ItemLastedNormal(room)
        notifyItemChanged(position)
    }

}
