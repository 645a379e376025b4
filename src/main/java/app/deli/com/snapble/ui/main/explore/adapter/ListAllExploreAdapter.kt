/*
 * Shows explore rows of several kinds (event, challenge, promotion, merchant and empty) through an
 * AsyncListDiffer. The differ compares each submitted list with the current one on a background
 * thread, then dispatches item-level changes to this adapter. All reads go through list, the
 * differ's current list, so positions always match the changes already dispatched. The view type
 * is the row's layout id, which onCreateViewHolder maps back to a holder class. onBindViewHolder
 * calls the bind method for the row's class on BaseListAllViewHolder, and updateChallenge edits a
 * row in place without going through the differ.
 */
package app.deli.com.snapble.ui.main.explore.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.data.ItemListAllExploreData
import app.deli.com.snapble.ui.main.explore.data.TypeItemAllExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.BaseListAllViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllChallengeViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllEmptyExploreViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllEventViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllMerchantViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemAllPromotionViewHolder
import app.deli.com.snapble.util.constants.ConstantsValue

/**
 * The explore banner carousel. Rows come in through submitList; the view type is the row's layout
 * id, and every tap goes to listener.
 */
class ListAllExploreAdapter(private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ItemListAllExploreData>() {
        // Two rows are the same item when they share a type and a post id. A row that moves in the
        // list is then animated as a move rather than a removal and insertion.
        override fun areItemsTheSame(oldItem: ItemListAllExploreData, newItem: ItemListAllExploreData) =
            oldItem.type == newItem.type && oldItem.getPostIdViaType() == newItem.getPostIdViaType()

        // Contents are compared by reference. A new object for a matched row always counts as
        // changed and is rebound, even when its fields are equal. The same object counts as
        // unchanged even after it is mutated, which is why updateChallenge notifies by itself.
        override fun areContentsTheSame(oldItem: ItemListAllExploreData, newItem: ItemListAllExploreData) =
            oldItem === newItem
    })

    val list: List<ItemListAllExploreData>
        get() = differ.currentList

    /**
     * AsyncListDiffer ignores a list instance it already holds, so a changed list must arrive as a
     * new instance to be drawn.
     */
    fun submitList(data: List<ItemListAllExploreData>) = differ.submitList(data)

    /** Marks the challenge banner with this uuid as joined and redraws it. */
    fun updateChallenge(uuid: String?) {
        // Only the first challenge whose uuid equals the argument is updated. A null uuid matches
        // a challenge whose uuid is null, and with no match the method returns without changes.
        val index = list.indexOfFirst { it is ItemListAllExploreData.ItemChallengeExplore && it.data.uuid == uuid }
        if (index < 0) return
        (list[index] as ItemListAllExploreData.ItemChallengeExplore).data.is_joined = ConstantsValue.BooleanValue.TRUE.value
        // The data object was mutated in place and the differ does not see that change, so this
        // explicit notify is the only thing that redraws the row.
        notifyItemChanged(index)
    }

    /**
     * The id is the row's hashCode, so two rows with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeItemAllExploreData.ITEM_EVENT.layoutId -> ItemAllEventViewHolder(view)
            TypeItemAllExploreData.ITEM_CHALLENGE.layoutId -> ItemAllChallengeViewHolder(view)
            TypeItemAllExploreData.ITEM_PROMOTION.layoutId -> ItemAllPromotionViewHolder(view)
            TypeItemAllExploreData.ITEM_MERCHANT.layoutId -> ItemAllMerchantViewHolder(view)
            else -> ItemAllEmptyExploreViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // Holders that are not a BaseListAllViewHolder are left unbound. An empty row with a null
        // image passes 0 as its image id.
        val viewHolder = holder as? BaseListAllViewHolder ?: return
        when (val item = list[position]) {
            is ItemListAllExploreData.ItemEventExplore -> viewHolder.bindEventData(item.data, listener, position, item.isSpecial)
            is ItemListAllExploreData.ItemChallengeExplore -> viewHolder.bindChallengeData(item.data, listener, position, item.isSpecial)
            is ItemListAllExploreData.ItemPromotionExplore -> viewHolder.bindPromotionData(item.data, listener, position, item.isSpecial)
            is ItemListAllExploreData.ItemMerchantExplore -> viewHolder.bindMerchantData(item.data, listener, position, item.isSpecial)
            is ItemListAllExploreData.ItemEmptyExplore -> viewHolder.bindEmptyData(item.title.orEmpty(), item.imageId ?: 0)
        }
    }
}
