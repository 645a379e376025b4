/*
 * Provides no-op bind hooks for explore holders built on the Toro player view holder rather than
 * the plain core one. Merchant, challenge, promotion and event cards all take a single
 * ExploreBannerData, so they share one data type and differ only in which hook the adapter calls.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

/**
 * Base class for all explore view holder preparing data for recycler views' view holders
 *
 * @see BaseListAllViewHolder.bindEmptyData
 * @see BaseListAllViewHolder.bindMerchantData
 * @see BaseListAllViewHolder.bindChallengeData
 * @see BaseListAllViewHolder.bindPromotionData
 * @see BaseListAllViewHolder.bindEventData
 * */
abstract class BaseListAllViewHolder(view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {
    open fun bindEmptyData(title: String, imageId: Int) { }

    /**
     * isSpecial and position are only passed on to overrides; the base ignores every argument.
     */
    open fun bindMerchantData(data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit,
        position: Int, isSpecial: Boolean) { }
    /**
     * A subclass that does not override a hook the adapter calls displays nothing for it, because
     * every default body is empty.
     */
    open fun bindChallengeData(data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit,
        position: Int, isSpecial: Boolean) { }
    open fun bindPromotionData(data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit,
        position: Int, isSpecial: Boolean) { }
    open fun bindEventData(data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit,
        position: Int, isSpecial: Boolean) { }

}
