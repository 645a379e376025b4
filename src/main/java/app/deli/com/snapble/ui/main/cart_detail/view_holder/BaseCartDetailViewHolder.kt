/*
 * Base for the cart detail list rows. It gives every row holder the same three bind entry points,
 * and each one takes the product detail data and a click listener that receives the clicked view,
 * an optional CallBackData and an optional ActionClick.
 */
package app.deli.com.snapble.ui.main.cart_detail.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailData

abstract class BaseCartDetailViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * All three binds do nothing by default. Each shown subclass overrides only the bind for its
     * own row, so calling a different bind on that holder changes nothing.
     */
    open fun bindHeaderData(
        data: EcomProductDetailData,
        listener: (view: View, callbackData: CallBackData?, actionType: ActionClick?) -> Unit,
    ) {
    }

    open fun bindDetailData(
        data: EcomProductDetailData,
        listener: (view: View, callbackData: CallBackData?, actionType: ActionClick?) -> Unit,
    ) {
    }

    open fun bindShopData(
        data: EcomProductDetailData,
        listener: (view: View, callbackData: CallBackData?, actionType: ActionClick?) -> Unit,
    ) {
    }
}
