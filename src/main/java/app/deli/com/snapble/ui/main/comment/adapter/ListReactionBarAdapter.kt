/*
 * Shows a row of reaction filters: an all-reactions entry, one entry per reaction type, or an
 * empty entry. Each item's type supplies a layout id that serves as the view type, chooses the
 * view holder and is inflated for it. Binding then casts the item to the subtype that matches its
 * holder and passes the position and click callback along.
 */
package app.deli.com.snapble.ui.main.comment.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.comment.data.ItemListReactionBarData
import app.deli.com.snapble.ui.main.comment.data.TypeListReactionBarData
import app.deli.com.snapble.ui.main.comment.view_holder.ItemAllReactionViewHolder
import app.deli.com.snapble.ui.main.comment.view_holder.ItemReactionEmptyViewHolder
import app.deli.com.snapble.ui.main.comment.view_holder.ItemTypeReactionViewHolder

class ListReactionBarAdapter(
    val data: List<ItemListReactionBarData>,
    private val onClickItemWithCallback: ((view: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit)
) : CoreAdapter() {

    /**
     * Ids come from the item's hashCode, so items with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    /**
     * Relies on each holder having been built for this item's layout id, and a mismatched subtype
     * throws ClassCastException on the cast.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        if (holder is ItemReactionEmptyViewHolder) {
            val itemReactionEmpty = (item as ItemListReactionBarData.ItemReactionEmpty)
            // Throws NullPointerException when the empty item's title is null.
            holder.bindEmptyData(itemReactionEmpty.title!!)
        } else if (holder is ItemAllReactionViewHolder) {
            val itemAllReaction = (item as ItemListReactionBarData.ItemAllReaction)
            holder.bindAllReactionData(
                data = itemAllReaction.data,
                isActive = itemAllReaction.isActive,
                position = position,
                onClickItemWithCallback = onClickItemWithCallback
            )
        } else if (holder is ItemTypeReactionViewHolder) {
            val itemReaction = (item as ItemListReactionBarData.ItemTypeReaction)
            holder.bindTypeReactionData(
                data = itemReaction.data,
                numReact = itemReaction.numReact,
                isActive = itemReaction.isActive,
                position = position,
                onClickItemWithCallback = onClickItemWithCallback
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Any layout id other than the two bar types yields the empty holder. For example,
        // ITEM_TYPE_REACTION_BAR's id builds ItemTypeReactionViewHolder, which onBindViewHolder
        // then fills through bindTypeReactionData.
        return when (viewType) {
            TypeListReactionBarData.ITEM_ALL_REACTION_BAR.layoutId -> ItemAllReactionViewHolder(view)
            TypeListReactionBarData.ITEM_TYPE_REACTION_BAR.layoutId -> ItemTypeReactionViewHolder(
                view
            )

            else -> ItemReactionEmptyViewHolder(view)

        }
    }
}
