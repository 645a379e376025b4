/*
 * Feeds a RecyclerView with Conversation rows. Rows with an id use the recent layout bound by
 * ItemHolderFrgShareRecentNormal, and the rest use an empty placeholder. Clicks go through the
 * onClick lambda. Callers can swap the list, append to it, or mark one conversation selected by a
 * target id whose matching rule depends on the chat mode.
 */
package app.deli.com.snapble.ui.main.frg_share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share.view_holder.ItemHolderFrgShareNoRecent
import app.deli.com.snapble.ui.main.frg_share.view_holder.ItemHolderFrgShareRecentNormal
import app.deli.com.snapble.util.constants.ConstantsValue

class AdapterFrgShareRecentNormal(
    private var recents: MutableList<Conversation>,
    val onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {
    private val HAS_DATA = 1
    private var EMPTY = 0

    override fun getItemCount(): Int {
        return recents.size
    }

    /**
     * A non-null, non-empty id selects HAS_DATA. A null or empty id shows the placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            recents[position].id?.isNotEmpty() == true -> HAS_DATA
            else -> EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return when (viewType!!) {
            HAS_DATA -> {
                val v = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.item_holder_frg_share_recent, parent, false)
                ItemHolderFrgShareRecentNormal(v)
            }
            else -> {
                val v = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.item_holder_frg_share_recent_empty, parent, false)
                ItemHolderFrgShareNoRecent(v)
            }
        }
    }

    /**
     * Placeholder holders receive no data. Only ItemHolderFrgShareRecentNormal is bound, along
     * with the click lambda.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when {
            holder is ItemHolderFrgShareRecentNormal -> {
                var obj = recents[position]!!
                holder.onBindRecent(obj, onClick)
            }
            holder is ItemHolderFrgShareNoRecent -> {

            }
            else -> {
            }
        }
    }

    /**
     * Appends rows and notifies only the new range, starting at the previous size. With 5 rows and
     * 3 added, positions 5 to 7 are inserted.
     */
    fun updateList(list: MutableList<Conversation>) {
        val lastIndex = recents.size
        recents.addAll(list!!)
        this.notifyItemRangeInserted(lastIndex, list.size)
    }

    /**
     * Adopts the passed list object itself, so later appends also modify it, and redraws every
     * row.
     */
    fun refreshList(mutableList: MutableList<Conversation>) {
        recents = mutableList
        this.notifyDataSetChanged()
    }

    /**
     * In GROUP mode, id is compared only with to.jid. In other modes, it may match either
     * to.userId or to.jid. For example, id "u1" matches a direct conversation whose userId is "u1"
     * even if its jid differs. The first match wins, and a null `to` never matches.
     */
    fun refreshItem(id: String, type: Int) {
        val index: Int? = if (type == ConstantsValue.ChatMode.GROUP.mode)
            recents.withIndex().filter { value -> value.value.to?.jid == id }.map { it.index }
                .firstOrNull()
        else
            recents.withIndex()
                .filter { value -> value.value.to?.userId == id || value.value.to?.jid == id }
                .map { it.index }
                .firstOrNull()

        // When nothing matches, index is null and the method does nothing, with no notify and no
        // exception.
        index?.let {
            recents[index].isSelected = true
            this.notifyItemChanged(index)
        }


    }
}
