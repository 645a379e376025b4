/*
 * Adapter that lists Conversations. A conversation with a non-empty id goes through the normal
 * recent-item holder, and any other goes through the empty placeholder layout. onBindViewHolder
 * passes the conversation and onClick to the normal holder alone. Rows can be appended or the list
 * swapped. One row can be marked selected by matching its recipient against an id, and the chat
 * mode decides which recipient fields are compared.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder.ItemHolderFrgShareFromOutSideNoRecent
import app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder.ItemHolderFrgShareFromOutSideRecentNormal
import app.deli.com.snapble.util.constants.ConstantsValue

class AdapterFrgShareFromOutSideRecentNormal(
        private var recents: MutableList<Conversation>,
        val onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {


    /**
     * Type codes. Any type other than HAS_DATA is built as the placeholder holder.
     */
    private var EMPTY = 0
    private val HAS_DATA = 1

    override fun getItemCount(): Int {
        return recents.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (recents[position].id.isNullOrEmpty()) EMPTY else HAS_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        if (viewType == HAS_DATA) {
            // Uses the same recent-item layout as the Rooms adapter but binds it through a
            // different holder class.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_share_from_outside_recent, parent, false)
            return ItemHolderFrgShareFromOutSideRecentNormal(itemView)
        } else {
            val itemNoView = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_share_from_outside_recent_empty, parent, false)
            return ItemHolderFrgShareFromOutSideNoRecent(itemNoView)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when (holder) {
            is ItemHolderFrgShareFromOutSideRecentNormal -> {
                holder.onBindRecent(recents[position], onClick)
            }
            is ItemHolderFrgShareFromOutSideNoRecent -> {
                // empty placeholder has nothing to bind
            }
        }
    }


    /**
     * Appends after the current last row. For example, 5 held plus 1 added reports position 5
     * inserted.
     */
    fun updateList(list: List<Conversation>) {
        val insertIndex = recents.size
        recents.addAll(list)
        notifyItemRangeInserted(insertIndex, list.size)
    }

    fun refreshList(list: MutableList<Conversation>) {
        // Stores the caller's list, not a copy, so later appends and selections change it.
        recents = list
        notifyDataSetChanged()
    }

    fun refreshItem(id: String, type: Int) {
        // Group mode matches on the recipient's jid alone, while any other mode accepts either
        // userId or jid. firstOrNull takes the first match, so later duplicates stay unselected.
        val index = if (type == ConstantsValue.ChatMode.GROUP.mode) {
            recents
                    .withIndex()
                    .firstOrNull { (_, value) ->
                        value.to?.jid == id
                    }?.index
        } else {
            recents
                    .withIndex()
                    .firstOrNull { (_, value) ->
                        value.to?.userId == id || value.to?.jid == id
                    }?.index
        }
        // A null index leaves the list untouched and sends no notification. This happens when no
        // row matches or every row's to is null.
        index?.let {
            recents[it].isSelected = true
            notifyItemChanged(it)
        }
    }
}
