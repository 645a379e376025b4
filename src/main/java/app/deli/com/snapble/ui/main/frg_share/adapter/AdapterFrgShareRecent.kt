/*
 * Feeds a RecyclerView with Rooms rows. Each row is drawn either as a recent-chat holder or as an
 * empty placeholder, depending on its targetId. Clicks are forwarded through the onClick lambda
 * that is passed to each bound holder. The list can be replaced, appended to, or have one entry
 * marked selected, and each change sends the matching notify call.
 */
package app.deli.com.snapble.ui.main.frg_share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.frg_share.view_holder.ItemHolderFrgShareNoRecent
import app.deli.com.snapble.ui.main.frg_share.view_holder.ItemHolderFrgShareRecent

class AdapterFrgShareRecent(
    private var recents: MutableList<Rooms>,
    val onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {
    private val HAS_DATA = 1
    private var EMPTY = 0

    override fun getItemCount(): Int {
        return recents.size
    }

    /**
     * A room whose targetId is non-null and non-empty is HAS_DATA. A null or "" targetId falls to
     * EMPTY and uses the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            recents[position].targetId?.isNotEmpty() == true -> HAS_DATA
            else -> EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return when (viewType!!) {
            HAS_DATA -> {
                val v = LayoutInflater.from(parent!!.context).inflate(R.layout.item_holder_frg_share_recent, parent, false)
                ItemHolderFrgShareRecent(v)
            }
            else -> {
                val v = LayoutInflater.from(parent!!.context).inflate(R.layout.item_holder_frg_share_recent_empty, parent, false)
                ItemHolderFrgShareNoRecent(v)
            }
        }
    }

    /**
     * Only recent holders get data. Placeholder rows are left as inflated.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when {
            holder is ItemHolderFrgShareRecent -> {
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
     * New rows are announced from the old size onward. For example, 3 rows plus 2 added notifies
     * positions 3 and 4. Because refreshList keeps the caller's list object, addAll also grows
     * that list.
     */
    fun updateList(list: MutableList<Rooms>) {
        val lastIndex = recents.size
        recents.addAll(list!!)
        this.notifyItemRangeInserted(lastIndex, list.size)
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and redraws every row.
     */
    fun refreshList(mutableList: MutableList<Rooms>) {
        recents = mutableList
        this.notifyDataSetChanged()
    }

    /**
     * single() throws unless exactly one room has this targetId. The flag is only ever set to true
     * here, never cleared.
     */
    fun refreshItem(id: String) {
        val index = recents.withIndex().filter { value -> value.value.targetId == id }.map { it.index }.single()
        recents[index].is_selected = true
        this.notifyItemChanged(index)
    }
}
