/*
 * Displays a merchant's detail sections (events, challenges, deals, news, rating summary, user
 * ratings, or an empty placeholder) as rows of one list by mapping each data item to a matching
 * view holder. The item's `type.layoutId` is used both as the view type and as the layout that
 * gets inflated. `onCreateViewHolder` maps that layout id to a holder class, and
 * `onBindViewHolder` maps the holder class back to the data subclass it expects. All click
 * handling is sent to the single `listener` given to the constructor.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyEventContainerViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData.ItemChallenges
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData.ItemDeals
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData.ItemEmpty
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData.ItemEvents
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData.ItemNews
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData.ItemRatingBar
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData.ItemRatingUser
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.TypeMerchantContainer
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantChallengesViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantDealsViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantEventsViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantNewsViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantRatingBarContainerViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantRatingUserViewHolder

/**
 * `data` is read by index and never changed here, so positions stay valid for as long as this list
 * is unchanged.
 */
class MerchantContainerAdapter(
        private val data: List<ItemListMerchantContainerData>,
        private val listener: (View, CallBackData, ActionClick) -> Unit)
    : CoreAdapter() {
    /**
     * The id comes from the item's `hashCode`, so two equal items get the same id, and an item
     * whose hash changes gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The returned layout id is passed back as `viewType` to `onCreateViewHolder`, so every item's
     * `type.layoutId` must be an inflatable layout resource.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    /**
     * Each holder class selects which data subclass the item is cast to. An item whose `type` does
     * not match its subclass (for example `ITEM_DEALS` on an `ItemNews`) fails here with a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // This local shadows the constructor field, which is why the list is read through
        // `this.data`.
        val data: ItemListMerchantContainerData = this.data[position]
        if (holder is ItemEmptyEventContainerViewHolder) {
            // Only the filter type and the listener are passed; the last two arguments are always
            // null from this adapter.
            holder.bindEmptyData((data as ItemEmpty).typeFilter, listener, null, null)
        } else if (holder is ItemMerchantEventsViewHolder) {
            // After the cast, `data` is smart-cast to `ItemEvents`, so `data.objId` reads that
            // subclass's field without a second cast.
            holder.bindEventsData((data as ItemEvents).data, data.objId, listener)
        } else if (holder is ItemMerchantChallengesViewHolder) {
            holder.bindChallengesData((data as ItemChallenges).data, data.objId, listener)
        } else if (holder is ItemMerchantDealsViewHolder) {
            holder.bindDealsData((data as ItemDeals).data, data.objId, listener)
        } else if (holder is ItemMerchantNewsViewHolder) {
            holder.bindNewsData((data as ItemNews).data, listener)
        } else if (holder is ItemMerchantRatingBarContainerViewHolder) {
            // The rating bar row is the only binding that takes no listener, so it reports no
            // clicks through this adapter.
            holder.bindRatingBarData((data as ItemRatingBar).numStar, data.numRating)
        } else if (holder is ItemMerchantRatingUserViewHolder) {
            holder.bindRatingsData((data as ItemRatingUser).data, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // The view type doubles as the layout resource, so the view is inflated before the holder
        // class is chosen.
        val view: View = createViewFromDynamicLayoutId(viewType, parent)
        return if (viewType == TypeMerchantContainer.ITEM_EVENTS.layoutId) {
            ItemMerchantEventsViewHolder(view)
        } else if (viewType == TypeMerchantContainer.ITEM_CHALLENGES.layoutId) {
            ItemMerchantChallengesViewHolder(view)
        } else if (viewType == TypeMerchantContainer.ITEM_DEALS.layoutId) {
            ItemMerchantDealsViewHolder(view)
        } else if (viewType == TypeMerchantContainer.ITEM_NEWS.layoutId) {
            ItemMerchantNewsViewHolder(view)
        } else if (viewType == TypeMerchantContainer.ITEM_RATING_BAR.layoutId) {
            ItemMerchantRatingBarContainerViewHolder(view)
        } else if (viewType == TypeMerchantContainer.ITEM_RATING_USER.layoutId) {
            ItemMerchantRatingUserViewHolder(view)
        } else {
            // Any view type that matches none of the six `TypeMerchantContainer` layouts falls
            // back to the empty-placeholder holder. Its data must then be an `ItemEmpty`, or
            // binding will fail.
            ItemEmptyEventContainerViewHolder(view)
        }
    }

}
