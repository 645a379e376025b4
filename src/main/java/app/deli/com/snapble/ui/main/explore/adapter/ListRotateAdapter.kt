/*
 * Feeds a RecyclerView of rotating entries, choosing the layout and holder from each entry's type.
 * ITEM_ROTATE entries get ItemRotateViewHolder, and every other layoutId falls to
 * ItemEmptyRotateViewHolder. The bind step casts each entry to the subclass its holder expects and
 * passes the click callback only to rotate rows.
 */
package app.deli.com.snapble.ui.main.explore.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.data.ItemListRotateData
import app.deli.com.snapble.ui.main.explore.data.TypeItemRotateData
import app.deli.com.snapble.ui.main.explore.view_holder.ItemEmptyRotateViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemRotateViewHolder

class ListRotateAdapter(
        val data: List<ItemListRotateData>,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit = onClickItemWithCallback

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // layoutId serves both as the layout to inflate and as the view type.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when (holder) {

            is ItemEmptyRotateViewHolder -> {
                // Empty rows bind nothing from the entry; the cast fails only if a non-empty entry
                // reached this holder.
                val item = data[position] as ItemListRotateData.ItemEmpty
                holder.bindEmptyData()
            }
            is ItemRotateViewHolder -> {
                val item = data[position] as ItemListRotateData.ItemRotate
                holder.bindRotateData(
                        item.objId,
                        item.data,
                        onClickItemWithCallback
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeItemRotateData.ITEM_ROTATE.layoutId -> ItemRotateViewHolder(view)

            else -> {
                //If didn't match with any type
                ItemEmptyRotateViewHolder(view)
            }
        }
    }

}
