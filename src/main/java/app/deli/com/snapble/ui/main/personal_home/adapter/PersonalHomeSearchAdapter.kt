/*
 * Adapts personal home search results, which can be people or general matches, place suggestions,
 * an add-new-place entry or an empty state, into one RecyclerView list. As in the other adapters,
 * each item's type.layoutId is both the view type and the layout built. The create step maps three
 * known ids to holders and sends all others to the empty holder. The bind step casts each item to
 * the subclass its holder expects and forwards the click callback.
 */
package app.deli.com.snapble.ui.main.personal_home.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemListAddNewPlaceLocationViewHolder
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemListSearchPlaceLocationViewHolder
import app.deli.com.snapble.ui.main.personal_home.data.ListPersonalHomeSearchData
import app.deli.com.snapble.ui.main.personal_home.data.TypeListPersonalHomeSearchData
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemListEmptySearchPersonalHomeViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemListSearchPersonalHomeViewHolder

/**
 * The two place-location holders come from another package but get the same callback signature as
 * the home search holder.
 */
class PersonalHomeSearchAdapter(val data : List<ListPersonalHomeSearchData>, private val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {
    override fun getItemId(position: Int): Long {
        // Id is hashCode widened to Long.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type returned to onCreateViewHolder.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        // Casts rely on item type and holder matching; the empty case forces title and imageId
        // non-null with !!, so nulls there throw. The search holder also receives
        // isOnSearchingData, which the item carries alongside its data.
        when(holder){
            is ItemListEmptySearchPersonalHomeViewHolder -> holder.bindData((item as ListPersonalHomeSearchData.ItemEmptyListPersonalHomeSearch).title!!, item.imageId!!)
            is ItemListSearchPersonalHomeViewHolder -> holder.bindData((item as ListPersonalHomeSearchData.ItemListPersonalHomeSearch).data, item.isOnSearchingData, onClickItemWithCallback)
            is ItemListSearchPlaceLocationViewHolder -> holder.bindData((item as ListPersonalHomeSearchData.ItemListSuggestionPlaceLocation).data, onClickItemWithCallback)
            is ItemListAddNewPlaceLocationViewHolder -> holder.bindData((item as ListPersonalHomeSearchData.ItemListNewSuggestionPlaceLocation).data, onClickItemWithCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType , parent)
        // Any view type not listed, including an unknown one, falls through to the empty-search
        // holder.
        return when(viewType){
            TypeListPersonalHomeSearchData.ITEM_LIST_PERSONAL_HOME_SEARCH.layoutId -> ItemListSearchPersonalHomeViewHolder(view)
            TypeListPersonalHomeSearchData.ITEM_LIST_PLACE_SUGGESTION_LOCATION.layoutId -> ItemListSearchPlaceLocationViewHolder(view)
            TypeListPersonalHomeSearchData.ITEM_LIST_NEW_PLACE_SUGGESTION_LOCATION.layoutId -> ItemListAddNewPlaceLocationViewHolder(view)
            else  -> ItemListEmptySearchPersonalHomeViewHolder(view)
        }
    }
}
