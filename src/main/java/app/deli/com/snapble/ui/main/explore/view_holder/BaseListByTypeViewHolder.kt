/*
 * Declares the no-op bind hooks for holders in per-type explore lists. Unlike the other explore
 * bases, each content hook takes its own Child data type, and there are extra hooks for loading,
 * empty and see-all cells. Only this base has a shopping hook.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.data.network.response.explore.ChildExploreShoppingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

/**
 * Extends the plain core view holder, so player support from CoreToroPlayerViewHolder is not
 * available here.
 */
abstract class BaseListByTypeViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindNearbyData(data: ChildExploreNearbyData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
    open fun bindMerchantData(data: ChildExplorePartnerData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
    open fun bindChallengeData(data: ChildExploreChallengeData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
    open fun bindPromotionData(data: ChildExplorePromotionData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
    open fun bindEventData(data: ChildExploreEventData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
    open fun bindShoppingData(data: ChildExploreShoppingData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
    /**
     * The parameter is named listener rather than onClickItemWithCallback, but its type is the
     * same, so any click handler fits.
     */
    open fun bindLoadingData(title: String, listener: (View, CallBackData, ActionClick) -> Unit) { }
    /**
     * The empty cell is keyed by an objId instead of the title and image id the other bases use.
     */
    open fun bindEmptyData(objId: Int, listener: (View, CallBackData, ActionClick) -> Unit) { }
    /**
     * The see-all cell gets both objId and objType, and the base uses neither.
     */
    open fun bindSeeAllData(objId: Int, objType: String, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
}
