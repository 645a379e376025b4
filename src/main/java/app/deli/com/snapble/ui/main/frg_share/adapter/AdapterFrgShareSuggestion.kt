/*
 * Feeds a RecyclerView with UserPost suggestions. A post with a uuid is drawn with the suggestion
 * layout, and any other post gets the shared empty placeholder. Clicks are passed through onClick
 * to each bound holder. The list can be replaced, extended, or have one post marked selected by
 * uuid, with a matching notify call each time.
 */
package app.deli.com.snapble.ui.main.frg_share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share.view_holder.ItemHolderFrgShareNoRecent
import app.deli.com.snapble.ui.main.frg_share.view_holder.ItemHolderFrgShareSuggestion

class AdapterFrgShareSuggestion(
    private var suggestions: MutableList<UserPost>,
    val onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {
    private val HAS_DATA = 1
    private var EMPTY = 0

    override fun getItemCount(): Int {
        return suggestions.size
    }

    /**
     * A non-empty, non-null uuid means HAS_DATA. A null or empty uuid shows the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            suggestions[position].uuid?.isNotEmpty() == true -> HAS_DATA
            else -> EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return when (viewType!!) {
            HAS_DATA
            -> {
                val v =
                    LayoutInflater.from(parent!!.context).inflate(R.layout.item_holder_frg_share_suggestion, parent, false)
                ItemHolderFrgShareSuggestion(v)
            }
            else -> {
                val v = LayoutInflater.from(parent!!.context).inflate(R.layout.item_holder_frg_share_recent_empty, parent, false)
                ItemHolderFrgShareNoRecent(v)
            }
        }
    }

    /**
     * The suggestion holder is bound through its onBindRecent method. Placeholders are left
     * unbound.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when {
            holder is ItemHolderFrgShareSuggestion -> {
                var obj = suggestions[position]
                holder.onBindRecent(obj, onClick)
            }
            holder is ItemHolderFrgShareNoRecent -> {

            }
            else -> {

            }
        }
    }

    /**
     * Stores the caller's list itself, so updateList later grows that same object. Every row is
     * redrawn.
     */
    fun refreshList(suggestions: MutableList<UserPost>) {
        this.suggestions = suggestions
        this.notifyDataSetChanged()
    }

    /**
     * Notifies insertion from the old size onward. For example, 10 suggestions plus 4 gives
     * positions 10 to 13.
     */
    fun updateList(list: MutableList<UserPost>) {
        val lastIndex = suggestions.size
        suggestions.addAll(list!!)
        this.notifyItemRangeInserted(lastIndex, list.size)
    }

    /**
     * single() throws if no suggestion, or more than one, has this uuid. Selection is only ever
     * set, never cleared here.
     */
    fun refreshItem(id: String) {
        val index = suggestions.withIndex().filter { value -> value.value.uuid == id }.map { it.index }.single()
        suggestions[index].is_selected = true
        this.notifyItemChanged(index)
    }

}
