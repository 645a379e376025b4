/*
 * Feeds a fixed list of expanded search results into a RecyclerView, choosing among five holder
 * kinds per row. A row's view type is its item's type.layoutId. onCreateViewHolder maps that id
 * back to a holder class. onBindViewHolder then casts the item to the subclass that holder expects
 * and passes its data along with the shared click listener.
 */
package app.deli.com.snapble.ui.main.my_profile_search.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.my_profile_search.data.ItemListExpandSearchData
import app.deli.com.snapble.ui.main.my_profile_search.data.TypeExpandSearchData
import app.deli.com.snapble.ui.main.my_profile_search.view_holder.ItemExpandSearchEmptyViewHolder
import app.deli.com.snapble.ui.main.my_profile_search.view_holder.ItemExpandSearchPartnerNewsViewHolder
import app.deli.com.snapble.ui.main.my_profile_search.view_holder.ItemExpandSearchUserNewsViewHolder
import app.deli.com.snapble.ui.main.my_profile_search.view_holder.ItemExpandSearchUserPostViewHolder
import app.deli.com.snapble.ui.main.my_profile_search.view_holder.ItemExpandSearchVotingViewHolder

class ExpandSearchAdapter(
  private val data: List<ItemListExpandSearchData>,
  private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
  /**
   * Ids come from the item's hashCode, so two items with equal hashCodes share an id.
   */
  override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

  override fun getItemCount(): Int = data.size

  /**
   * For example, an item whose type is ITEM_VOTING_PLAYER yields that layoutId, which
   * onCreateViewHolder turns into an ItemExpandSearchVotingViewHolder.
   */
  override fun getItemViewType(position: Int): Int = data[position].type.layoutId

  override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
    val item = data[position]
    // The holder type decides the binding; the item is expected to match it
    when (holder) {
      is ItemExpandSearchEmptyViewHolder -> {
        // This bare cast only checks that the item is ItemEmpty and throws ClassCastException
        // otherwise. The casts in the branches below fail the same way for a mismatched item, and
        // a holder of any other class is left unbound.
        item as ItemListExpandSearchData.ItemEmpty
        holder.bindEmptyData()
      }
      is ItemExpandSearchUserPostViewHolder -> holder.bindUserPostData((item as ItemListExpandSearchData.ItemUserPost).data, listener)
      is ItemExpandSearchUserNewsViewHolder -> holder.bindUserNewsData((item as ItemListExpandSearchData.ItemUserNews).data, listener)
      is ItemExpandSearchPartnerNewsViewHolder -> holder.bindPartnerNewsData((item as ItemListExpandSearchData.ItemPartnerNews).data, listener)
      is ItemExpandSearchVotingViewHolder -> holder.bindVotingData((item as ItemListExpandSearchData.ItemVotingPlayer).data, listener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
    createViewFromDynamicLayoutId(viewType, parent).let {
      // Branches are checked in order against layout ids, so each listed type needs a distinct
      // layoutId. Any view type not listed falls to the empty holder.
      when (viewType) {
        TypeExpandSearchData.ITEM_USER_POST.layoutId -> ItemExpandSearchUserPostViewHolder(it)
        TypeExpandSearchData.ITEM_USER_NEWS.layoutId -> ItemExpandSearchUserNewsViewHolder(it)
        TypeExpandSearchData.ITEM_PARTNER_NEWS.layoutId -> ItemExpandSearchPartnerNewsViewHolder(it)
        TypeExpandSearchData.ITEM_VOTING_PLAYER.layoutId -> ItemExpandSearchVotingViewHolder(it)
        else -> ItemExpandSearchEmptyViewHolder(it)
      }
    }

}
