/*
 * Lays out explore content as a mixed RecyclerView list where each entry's type picks both the
 * layout and the view holder. getItemViewType returns the entry type's layoutId, and
 * onCreateViewHolder gets that id back, inflates it and maps it to a holder class.
 * onBindViewHolder then casts the entry to the subclass that holder expects. It hands every holder
 * the same click callback, so clicks from all rows reach one handler.
 */
package app.deli.com.snapble.ui.main.explore.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.data.ItemListByTypeExploreData
import app.deli.com.snapble.ui.main.explore.data.TypeItemExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.ItemListLoadingTypeViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypeChallengeViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypeEmptyViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypeEventViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypeMerchantViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypeNearbyViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypePromotionViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypeSeeAllViewHolder
import app.deli.com.snapble.ui.main.explore.view_holder.ItemTypeShoppingViewHolder

class ListByTypeExploreAdapter(
        val data: List<ItemListByTypeExploreData>,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    /**
     * Kept as a property so the same handler reaches every holder this adapter binds.
     */
    val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit = onClickItemWithCallback

    /**
     * The id is the entry's Int hashCode widened to Long, so equal entries get equal ids.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount() = data.size

    /**
     * The layout resource id doubles as the view type, so two entry types sharing a layoutId would
     * get the same holder.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    /**
     * Dispatch is by holder class, and each branch casts data[position] to one subclass; an entry
     * whose type maps to a holder for a different subclass throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when (holder) {
            is ItemListLoadingTypeViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemLoadingTypeExplore
                // The loading row takes nothing from its entry, so the cast above only checks the
                // entry's class.
                holder.bindLoadingData("", onClickItemWithCallback)
            }

            is ItemTypeEmptyViewHolder -> {
                // Any layoutId not matched in onCreateViewHolder lands in this branch, so such
                // entries must be ItemEmptyTypeExplore.
                val item = data[position] as ItemListByTypeExploreData.ItemEmptyTypeExplore
                holder.bindEmptyData(
                        item.objId,
                        onClickItemWithCallback
                )
            }

            is ItemTypeEventViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemEventTypeExplore
                holder.bindEventData(
                        item.data,
                        onClickItemWithCallback
                )
            }

            is ItemTypeChallengeViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemChallengeTypeExplore
                holder.bindChallengeData(
                        item.data,
                        onClickItemWithCallback
                )
            }

            is ItemTypePromotionViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemPromotionTypeExplore
                holder.bindPromotionData(
                        item.data,
                        onClickItemWithCallback
                )
            }

            is ItemTypeNearbyViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemNearbyTypeExplore
                holder.bindNearbyData(
                        item.data,
                        onClickItemWithCallback
                )
            }

            is ItemTypeMerchantViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemMerchantTypeExplore
                holder.bindMerchantData(
                        item.data,
                        onClickItemWithCallback
                )
            }

            is ItemTypeShoppingViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemShoppingTypeExplore
                holder.bindShoppingData(
                        item.data,
                        onClickItemWithCallback
                )
            }

            is ItemTypeSeeAllViewHolder -> {
                val item = data[position] as ItemListByTypeExploreData.ItemSeeAllExplore
                // Unlike the content rows, the see-all row binds the entry's objId and objType
                // rather than a data payload.
                holder.bindSeeAllData(
                        item.objId,
                        item.objType,
                        onClickItemWithCallback
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // viewType is the layoutId from getItemViewType, so it is inflated directly before a
        // holder is chosen.
        val view: View = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            //Onload
            TypeItemExploreData.ITEM_LOADING.layoutId -> ItemListLoadingTypeViewHolder(view)

            TypeItemExploreData.ITEM_EVENT.layoutId -> ItemTypeEventViewHolder(view)
            TypeItemExploreData.ITEM_CHALLENGE.layoutId -> ItemTypeChallengeViewHolder(view)
            TypeItemExploreData.ITEM_PROMOTION.layoutId -> ItemTypePromotionViewHolder(view)
            TypeItemExploreData.ITEM_NEARBY.layoutId -> ItemTypeNearbyViewHolder(view)
            TypeItemExploreData.ITEM_MERCHANT.layoutId -> ItemTypeMerchantViewHolder(view)
            TypeItemExploreData.ITEM_SHOPPING.layoutId -> ItemTypeShoppingViewHolder(view)
            TypeItemExploreData.ITEM_ALL_EXPLORE.layoutId -> ItemTypeSeeAllViewHolder(view)

            else ->{
                //If didn't match with any type
                ItemTypeEmptyViewHolder(view)
            }
        }
    }

}
