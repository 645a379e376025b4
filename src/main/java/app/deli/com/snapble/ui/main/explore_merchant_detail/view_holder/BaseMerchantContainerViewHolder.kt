/*
 * Common base for the merchant container rows, so an adapter can hold any of them as one type and
 * call the bind that matches the row. Every method is an empty open default, so calling one that a
 * subclass doesn't override leaves the row unchanged.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingData

abstract class BaseMerchantContainerViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * Deals, challenges and events also take objId, which the news and ratings binds below do not.
     */
    open fun bindDealsData(data: PartnerPromotionData, objId: Int, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindChallengesData(data: PartnerChallengeData, objId: Int, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindEventsData(data: PartnerEventData, objId: Int, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindNewsData(data: PartnerBlogData, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindRatingsData(data: PartnerRatingData, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    /**
     * Takes a star value as a Double and a rating count as an Int, with no click listener.
     */
    open fun bindRatingBarData(numStar: Double, numRating: Int) {
    }

    open fun bindEmptyData() {
    }

}
