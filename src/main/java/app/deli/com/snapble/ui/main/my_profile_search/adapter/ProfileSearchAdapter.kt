/*
 * Shows a fixed list of profile search results in a RecyclerView with two row kinds: search hits
 * and an empty placeholder. Each item's type.layoutId is its view type. onCreateViewHolder maps
 * that id to a holder, and onBindViewHolder pairs the holder with the matching item subclass.
 */
package app.deli.com.snapble.ui.main.my_profile_search.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.my_profile_search.data.ItemListProfileSearchData
import app.deli.com.snapble.ui.main.my_profile_search.data.TypeProfileSearch
import app.deli.com.snapble.ui.main.my_profile_search.view_holder.ItemProfileSearchEmptyViewHolder
import app.deli.com.snapble.ui.main.my_profile_search.view_holder.ItemProfileSearchViewHolder

class ProfileSearchAdapter(
  private val data: List<ItemListProfileSearchData>,
  private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
  /**
   * Ids are the item's hashCode, so items with equal hashCodes share an id.
   */
  override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

  override fun getItemCount(): Int = data.size

  override fun getItemViewType(position: Int): Int = data[position].type.layoutId

  override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
    val item = data[position]
    // The holder type decides the binding; the item is expected to match it
    when (holder) {
      is ItemProfileSearchEmptyViewHolder -> {
        // Throws ClassCastException unless the item is ItemEmpty. The ItemSearch cast below fails
        // the same way for a mismatched item.
        item as ItemListProfileSearchData.ItemEmpty
        holder.bindEmptyData()
      }
      is ItemProfileSearchViewHolder -> holder.bindSearchData((item as ItemListProfileSearchData.ItemSearch).data, listener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
    createViewFromDynamicLayoutId(viewType, parent).let {
      when (viewType) {
        // Only ITEM_SEARCH's layout gets a search holder; every other view type falls to the empty
        // holder.
        TypeProfileSearch.ITEM_SEARCH.layoutId -> ItemProfileSearchViewHolder(it)
        else -> ItemProfileSearchEmptyViewHolder(it)
      }
    }
}
