/*
 * Adapter that lists UserPost suggestions. A post with a non-empty uuid gets the suggestion
 * layout, and any other post gets the same empty placeholder layout the recent adapters use. Only
 * the suggestion holder is bound, and it receives the post and onClick. The list supports
 * appending, replacement, and marking one post selected by uuid.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder.ItemHolderFrgShareFromOutSideNoRecent
import app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder.ItemHolderFrgShareFromOutSideSuggestion

class AdapterFrgShareFromOutSideSuggestion(
        private var suggestions: MutableList<UserPost>,
        val onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private var EMPTY = 0
    private val HAS_DATA = 1

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null or empty uuid selects EMPTY (0), and any other uuid selects HAS_DATA (1).
        return if (suggestions[position].uuid.isNullOrEmpty()) EMPTY else HAS_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        if (viewType == HAS_DATA) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_share_from_outside_suggestion, parent, false)
            return ItemHolderFrgShareFromOutSideSuggestion(itemView)
        } else {
            val itemNoView = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_share_from_outside_recent_empty, parent, false)
            return ItemHolderFrgShareFromOutSideNoRecent(itemNoView)
        }

    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // Dispatch is by holder class, so the placeholder holder gets no data.
        when (holder) {
            is ItemHolderFrgShareFromOutSideSuggestion -> {
                holder.onBindRecent(suggestions[position], onClick)
            }
            is ItemHolderFrgShareFromOutSideNoRecent -> {
                // empty placeholder has nothing to bind
            }
        }
    }

    /**
     * Adds in place after the current last item. With 4 held and 3 added, positions 4 to 6 are
     * reported inserted.
     */
    fun updateList(list: List<UserPost>) {
        val insertIndex = suggestions.size
        suggestions.addAll(list)
        notifyItemRangeInserted(insertIndex, list.size)

    }

    fun refreshList(list: MutableList<UserPost>) {
        // Holds the given list itself, so a later updateList appends into the caller's list.
        suggestions = list
        notifyDataSetChanged()
    }

    /**
     * single() throws unless exactly one post has this uuid. An id absent from the list, or shared
     * by two posts, raises an exception instead of being skipped.
     */
    fun refreshItem(id: String) {
        val index = suggestions
                .withIndex()
                .filter { (_, value) ->
                    value.uuid == id
                }
                .map { it.index }
                .single()
        suggestions[index].is_selected = true
        notifyItemChanged(index)
    }
}
