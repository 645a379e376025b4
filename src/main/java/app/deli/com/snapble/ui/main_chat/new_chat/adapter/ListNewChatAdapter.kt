/*
 * Shows the new-chat list through an AsyncListDiffer, which diffs each submitted copy in the
 * background and then updates the changed rows. Each row's type supplies the layout id used as the
 * view type. Only the new-chat layout gets an ItemNewChatViewHolder, and every other layout gets
 * the empty holder. Binding sends new-chat rows their data, the listener and the position, and
 * tells every other row to bind as empty.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.new_chat.data.ItemListNewChatData
import app.deli.com.snapble.ui.main_chat.new_chat.data.TypeNewChatData
import app.deli.com.snapble.ui.main_chat.new_chat.view_holder.BaseNewChatViewHolder
import app.deli.com.snapble.ui.main_chat.new_chat.view_holder.ItemNewChatEmptyViewHolder
import app.deli.com.snapble.ui.main_chat.new_chat.view_holder.ItemNewChatViewHolder

/**
 * Rows of the new-chat list, told apart by their target id.
 */
class ListNewChatAdapter(
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ItemListNewChatData>() {
        override fun areItemsTheSame(oldItem: ItemListNewChatData, newItem: ItemListNewChatData) =
            oldItem.getPostIdViaType() == newItem.getPostIdViaType()

        // Rows are rebound only when equals reports a difference, so the row objects' equality
        // decides what counts as changed content.
        override fun areContentsTheSame(oldItem: ItemListNewChatData, newItem: ItemListNewChatData) =
            oldItem == newItem
    })

    /**
     * Copying the input keeps later edits by the caller out of the differ's list.
     */
    fun submitList(list: List<ItemListNewChatData>) = differ.submitList(list.toList())

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = differ.currentList[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Any layout id other than the new-chat one gets the empty holder.
        return when (viewType) {
            TypeNewChatData.ITEM_NEW_CHAT.layoutId -> ItemNewChatViewHolder(view)
            else -> ItemNewChatEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // The as? casts skip binding when the holder is not a BaseNewChatViewHolder.
        when (val item = differ.currentList[position]) {
            is ItemListNewChatData.ItemNewChat -> (holder as? BaseNewChatViewHolder)?.bindNewChatData(item.data, listener, position)
            else -> (holder as? BaseNewChatViewHolder)?.bindEmptyData()
        }
    }
}
