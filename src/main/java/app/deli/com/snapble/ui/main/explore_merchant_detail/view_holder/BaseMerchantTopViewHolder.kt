/*
 * Base for rows at the top of the merchant detail: the category strip and detail rows share this
 * type. Both binds are empty defaults that the matching holder overrides, such as
 * ItemCategoryTopViewHolder or ItemDetailTopViewHolder.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.MerchantTopData

abstract class BaseMerchantTopViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindCategoryData(category: List<EventDetailCategoryData>, objId: Int, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindDetailData(data: MerchantTopData, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

}
