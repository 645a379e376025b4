/*
 * Shows forward suggestions from a mutable list of ItemListSuggestionsForwardChatData that the
 * caller passes in. Each entry is either a suggestion wrapping a UserPost or an empty-state row
 * holding a search key. The entry's type.layoutId is the view type: onCreateViewHolder turns it
 * into a holder, and onBindViewHolder casts the entry to the subtype that fits that holder.
 * refreshList replaces the whole list in place and redraws it, while refreshItem swaps one
 * position for a new suggestion.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.forward_attachment_chat.data.ItemListSuggestionsForwardChatData
import app.deli.com.snapble.ui.main.forward_attachment_chat.data.TypeSuggestionsForwardChat
import app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder.ItemEmptySuggestionsForwardChatViewHolder
import app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder.ItemSuggestionsForwardChatViewHolder

/**
 * refreshList and refreshItem change this list object itself. The caller's reference sees the same
 * changes.
 */
class SuggestionsForwardChatAdapter(
    private val data: MutableList<ItemListSuggestionsForwardChatData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit,
) : CoreAdapter() {

    /**
     * The id comes from the entry's hashCode, so entries that are equal share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as view type. This keeps each entry's subtype tied to the holder
        // made in onCreateViewHolder.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(
        holder: CoreViewHolder,
        position: Int,
    ) {
        data[position].let { itemListSuggestionsForwardChatData ->
            if (holder is ItemEmptySuggestionsForwardChatViewHolder) {
                // The cast depends on the empty holder being made only for ItemEmpty entries. Any
                // other entry here would throw ClassCastException.
                val searchKey =
                    (itemListSuggestionsForwardChatData as ItemListSuggestionsForwardChatData.ItemEmpty).searchKey
                holder.bindEmptyData(searchKey = searchKey)

            } else if (holder is ItemSuggestionsForwardChatViewHolder) {
                val itemCreateConversation =
                    (itemListSuggestionsForwardChatData as ItemListSuggestionsForwardChatData.ItemSuggestions).data

                // The current position goes to the holder together with the listener, so clicks
                // can report which row was hit.
                holder.bindSuggestionsChatData(
                    data = itemCreateConversation,
                    position = position,
                    listener = listener,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(layoutId = viewType, parent = parent)
        // Only the ITEM_SUGGESTIONS layout id yields a suggestion holder. Every other view type
        // gets the empty-state holder.
        return if (viewType == TypeSuggestionsForwardChat.ITEM_SUGGESTIONS.layoutId) {
            ItemSuggestionsForwardChatViewHolder(view)
        } else {
            ItemEmptySuggestionsForwardChatViewHolder(view)
        }
    }

    fun refreshList(list: List<ItemListSuggestionsForwardChatData>) {
        // The list is cleared and refilled in place rather than reassigned.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun refreshItem(position: Int, userPost: UserPost) {
        // The position must lie in 0 until size, or set throws. Whatever entry was there, an empty
        // row included, becomes a suggestion.
        data[position] = ItemListSuggestionsForwardChatData.ItemSuggestions(userPost)
        // Only this row is redrawn. The rows around it keep their current views.
        notifyItemChanged(position)
    }
}
