/*
 * Shows explore as a list of type groups, mapping each entry's layoutId to a loading, empty or
 * list-type holder. Loading rows are never bound, and empty rows get a title and an image.
 * List-type rows get their data, a canRotate flag and the click callback, which here accepts a
 * null View.
 */
package app.deli.com.snapble.ui.main.explore.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.data.ItemListTypeExploreData
import app.deli.com.snapble.ui.main.explore.data.TypeListItemData
import app.deli.com.snapble.ui.main.explore.view_holder.ItemListEmptyTypeViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemListLoadingTypeViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemListTypeViewHolder

class ListTypeExploreAdapter(
        val data: List<ItemListTypeExploreData>,
        onClickItemWithCallback: (View?, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    val onClickItemWithCallback: (View?, CallBackData, ActionClick) -> Unit = onClickItemWithCallback

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when (holder) {

            is ItemListLoadingTypeViewHolder -> {
            }

            is ItemListEmptyTypeViewHolder -> {
                val item = data[position] as ItemListTypeExploreData.ItemListEmpty

                // title and imageId are forced non-null, so an ItemListEmpty missing either throws
                // NullPointerException when bound.
                holder.bindEmptyData(
                        item.title!!,
                        item.imageId!!
                )
            }

            is ItemListTypeViewHolder -> {
                val item = data[position] as ItemListTypeExploreData.ItemListType
                // canRotate is passed afresh on each bind, so a recycled holder receives the flag
                // of its new position.
                holder.bindListTypeData(
                        item.data,
                        item.canRotate,
                        onClickItemWithCallback
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeListItemData.ITEM_LIST_TYPE.layoutId -> ItemListTypeViewHolder(view)
            TypeListItemData.ITEM_LOADING.layoutId -> ItemListLoadingTypeViewHolder(view)

            else -> {
                //If didn't match with item type
                ItemListEmptyTypeViewHolder(view)
            }
        }
    }

}
