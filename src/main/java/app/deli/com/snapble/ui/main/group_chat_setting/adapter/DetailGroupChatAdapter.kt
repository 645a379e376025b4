/*
 * RecyclerView adapter for the group chat settings list, which mixes admin and member rows. Each
 * item's type supplies a layout id that also serves as the view type. onCreateViewHolder inflates
 * that layout and chooses the holder, and onBindViewHolder casts the item to the subclass that
 * holder expects. Row clicks go through the shared listener.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.group_chat_setting.data.ItemListDetailGroupChatData
import app.deli.com.snapble.ui.main.group_chat_setting.data.TypeDetailGroupChatData
import app.deli.com.snapble.ui.main.group_chat_setting.view_holder.ItemGroupAdminViewHolder
import app.deli.com.snapble.ui.main.group_chat_setting.view_holder.ItemGroupMemberViewHolder

class DetailGroupChatAdapter(
        private val data: List<ItemListDetailGroupChatData>,
        private val listener: (View, CallBackData, ActionClick) -> Unit): CoreAdapter() {
    override fun getItemId(position: Int): Long {
        // The id is derived from the item's hashCode, so it stays stable only as long as that
        // hashCode does.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder compares this value against ITEM_ADMIN's layout id to choose the
        // holder.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = this.data[position]
        if (holder is ItemGroupMemberViewHolder) {
            // The cast assumes that every item whose layout is not ITEM_ADMIN's is an ItemMember,
            // matching how holders are created below.
            holder.bindGroupMember((data as ItemListDetailGroupChatData.ItemMember).mode, listener)
        } else if (holder is ItemGroupAdminViewHolder) {
            // A null canShare is passed to the admin holder as 0.
            holder.bindGroupAdmin((data as ItemListDetailGroupChatData.ItemAdmin).mode, listener, data.canShare ?: 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val v = createViewFromDynamicLayoutId(viewType, parent)
        // Any view type other than the admin layout gets a member holder.
        return if (viewType == TypeDetailGroupChatData.ITEM_ADMIN.layoutId) {
            ItemGroupAdminViewHolder(v)
        } else {
            ItemGroupMemberViewHolder(v)
        }
    }
}
