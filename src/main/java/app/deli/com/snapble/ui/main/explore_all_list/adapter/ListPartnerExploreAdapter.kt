/*
 * RecyclerView adapter for the list of partner merchants on the explore-all screen. Each entry's
 * type.layoutId chooses both the layout to inflate and the holder. Merchant entries become
 * ItemPartnerExploreViewHolder and any other id becomes ItemEmpty. Binding casts the entry to
 * ItemMerchantExplore and gives its data and the shared click listener to the holder.
 */
package app.deli.com.snapble.ui.main.explore_all_list.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.data.ListMerchantExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.TypeMerchantExplore
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemEmpty
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemPartnerExploreViewHolder

class ListPartnerExploreAdapter(
    val data: List<ListMerchantExplore>,
    val listener: (View, CallBackData, ActionClick) -> Unit
): CoreAdapter(){

    /**
     * The id comes from hashCode, so equal merchant entries get equal ids. RecyclerView uses the
     * id only with stable ids on.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {

        val item = data[position]

        when(holder){

            is ItemEmpty -> {
                holder.bindingData()
            }

            is ItemPartnerExploreViewHolder -> {
                // The entry is assumed to be an ItemMerchantExplore whenever the holder is a
                // partner holder. Any other wrapper with that type would throw here.
                holder.bindingListPartnerExplore((item as ListMerchantExplore.ItemMerchantExplore).data, listener)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View = createViewFromDynamicLayoutId(viewType, parent)

        return when(viewType){

            TypeMerchantExplore.TYPE_ITEM_MERCHANT_EXPLORE.layoutId -> {
                ItemPartnerExploreViewHolder(view)
            }

            else -> {
                // Unknown view types still inflate their layout id and are bound through
                // ItemEmpty.bindingData, which takes no entry data.
                ItemEmpty(view)
            }
        }
    }

}
