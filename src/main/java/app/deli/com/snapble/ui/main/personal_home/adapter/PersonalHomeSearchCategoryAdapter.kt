/*
 * Shows a mixed list of search-category, filter-category and empty-state rows. Each item's type
 * carries a layout id that doubles as the view type. onCreateViewHolder inflates that layout and
 * picks a holder from it, then onBindViewHolder casts the item to the subtype that matches the
 * holder's class. Search and filter rows receive their row position and the constructor's click
 * callback.
 */
package app.deli.com.snapble.ui.main.personal_home.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListSearchCategoryData
import app.deli.com.snapble.ui.main.personal_home.data.ListSearchCategoryData.ItemFilterCategory
import app.deli.com.snapble.ui.main.personal_home.data.ListSearchCategoryData.ItemSearchCategory
import app.deli.com.snapble.ui.main.personal_home.data.ListSearchCategoryData.ItemSearchCategoryEmpty
import app.deli.com.snapble.ui.main.personal_home.data.TypeListSearchCategoryData
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemFilterCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemSearchCategoryEmptyViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemSearchCategoryViewHolder

class PersonalHomeSearchCategoryAdapter(val data: List<ListSearchCategoryData>,
                                        private val onClickItemWithCallback: (actionView: View, data: CallBackData,
                                                                      actionClick: ActionClick) -> Unit) : CoreAdapter() {

    /**
     * The id is the item's hash code widened to Long, so items that are equal share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount() = data.size


    /**
     * Returning the layout id lets onCreateViewHolder inflate the row straight from viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        val item = data.get(position)

        // Each cast assumes the holder was created for this item's type, and a mismatch throws
        // ClassCastException. An empty item with a null title or imageId throws
        // NullPointerException.
        when (holder) {
            is ItemSearchCategoryEmptyViewHolder -> holder.bindEmptyData((item as ItemSearchCategoryEmpty).title!!,
                    item.imageId!!)
            is ItemSearchCategoryViewHolder -> holder.bindSearchCategoryData((item as ItemSearchCategory).data,
                    position, onClickItemWithCallback)
            is ItemFilterCategoryViewHolder -> holder.bindFilterCategoryData((item as ItemFilterCategory).data,
                    position, onClickItemWithCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {

        val v = createViewFromDynamicLayoutId(viewType, parent)

        return when (viewType) {
            TypeListSearchCategoryData.ITEM_SEARCH_CATEGORY.layoutId ->
                ItemSearchCategoryViewHolder(v)
            TypeListSearchCategoryData.ITEM_FILTER_CATEGORY.layoutId ->
                ItemFilterCategoryViewHolder(v)

            else -> {
                // Any layout id other than the search and filter ones gets the empty-state holder.
                ItemSearchCategoryEmptyViewHolder(v)
            }

        }
    }


}
