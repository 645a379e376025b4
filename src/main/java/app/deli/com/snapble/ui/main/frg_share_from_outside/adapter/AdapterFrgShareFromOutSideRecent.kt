/*
 * Adapter that lists Rooms. A room with a non-empty targetId gets the recent-item layout, and any
 * other room gets an empty placeholder row. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the room and onClick to the recent
 * holder alone. Callers can append rooms, swap the list, or mark one room selected.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder.ItemHolderFrgShareFromOutSideNoRecent
import app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder.ItemHolderFrgShareFromOutSideRecent

class AdapterFrgShareFromOutSideRecent(
        private var recents: MutableList<Rooms>,
        val onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {


    /**
     * Type codes shared by getItemViewType and onCreateViewHolder. Any type other than HAS_DATA is
     * built as the placeholder holder.
     */
    private var EMPTY = 0
    private val HAS_DATA = 1

    override fun getItemCount(): Int {
        return recents.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null or empty targetId gives EMPTY (0), and any other value gives HAS_DATA (1).
        return if (recents[position].targetId.isNullOrEmpty()) EMPTY else HAS_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        if (viewType == HAS_DATA) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_share_from_outside_recent, parent, false)
            return ItemHolderFrgShareFromOutSideRecent(itemView)
        } else {
            val itemNoView = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_share_from_outside_recent_empty, parent, false)
            return ItemHolderFrgShareFromOutSideNoRecent(itemNoView)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when (holder) {
            is ItemHolderFrgShareFromOutSideRecent -> {
                holder.onBindRecent(recents[position], onClick)
            }
            is ItemHolderFrgShareFromOutSideNoRecent -> {
                // empty placeholder has nothing to bind
            }
        }
    }


    /**
     * Appends in place after the last row. With 3 rooms held and 2 added, insertIndex is 3 and
     * positions 3 and 4 are reported inserted.
     */
    fun updateList(list: List<Rooms>) {
        val insertIndex = recents.size
        recents.addAll(list)
        notifyItemRangeInserted(insertIndex, list.size)
    }

    fun refreshList(list: MutableList<Rooms>) {
        // Keeps the caller's list itself, so later updateList and refreshItem calls change that
        // same list.
        recents = list
        notifyDataSetChanged()
    }

    /**
     * single() throws unless exactly one room has this targetId, so an unknown or repeated id
     * raises an exception.
     */
    fun refreshItem(id: String) {
        val index = recents
                .withIndex()
                .filter { (_, value) ->
                    value.targetId == id
                }
                .map { it.index }
                .single()
        // This method sets the flag but never clears it, and notifyItemChanged rebinds just this
        // row.
        recents[index].is_selected = true
        notifyItemChanged(index)

    }
}
