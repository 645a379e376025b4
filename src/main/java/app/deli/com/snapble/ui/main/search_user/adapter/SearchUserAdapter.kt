/*
 * Shows search rows, each either a found user or an empty placeholder, and uses a row's layout id
 * as its view type. submitList swaps the list. getItemViewType reports the layout id,
 * onCreateViewHolder inflates that layout and picks the holder, and onBindViewHolder binds user
 * rows with the listener given at construction.
 */
package app.deli.com.snapble.ui.main.search_user.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.search_user.data.ItemListSearchUserData
import app.deli.com.snapble.ui.main.search_user.data.TypeSearchUserData
import app.deli.com.snapble.ui.main.search_user.view_holder.ItemSearchUserEmptyViewHolder
import app.deli.com.snapble.ui.main.search_user.view_holder.ItemSearchUserViewHolder

/**
 * The found (or suggested) users, or one empty row. The fragment keeps mutating and resubmitting
 * the same list, so every submit redraws.
 */
class SearchUserAdapter(private val listener: (View, CallBackData?, ActionClick) -> Unit) : CoreAdapter() {

    private var list: List<ItemListSearchUserData> = emptyList()

    fun submitList(data: List<ItemListSearchUserData>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * The layout id is the view type, so onCreateViewHolder can inflate the layout straight from
     * viewType.
     */
    override fun getItemViewType(position: Int): Int = list[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            // Any layout other than the user row gets the empty holder.
            TypeSearchUserData.ITEM_SEARCH_USER.layoutId -> ItemSearchUserViewHolder(view)
            else -> ItemSearchUserEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // If holder and item do not match, the safe cast yields null and the row is left unbound.
        when (val item = list[position]) {
            is ItemListSearchUserData.ItemSearchUser -> (holder as? ItemSearchUserViewHolder)?.bindSearchUserData(item.data, listener)
            is ItemListSearchUserData.ItemEmpty -> (holder as? ItemSearchUserEmptyViewHolder)?.bindEmptyData()
        }
    }
}
