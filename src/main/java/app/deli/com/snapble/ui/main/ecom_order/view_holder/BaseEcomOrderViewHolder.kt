/*
 * Gives the order screen's row holders one base type with three empty bind methods, so a caller
 * can hold any row as this type and call any bind method on it; a subclass that does not override
 * a method simply ignores that call.
 */
package app.deli.com.snapble.ui.main.ecom_order.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

abstract class BaseEcomOrderViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindHeaderData(data: EcomAddressData?, listener: (view: View, data: CallBackData, event: ActionClick) -> Unit) {

    }

    open fun bindShopData(data: List<ShopProductData>, listener: (view: View, data: CallBackData, event: ActionClick) -> Unit) {

    }

    open fun bindBottomData(totalPrice: Long, listener: (view: View, data: CallBackData, event: ActionClick) -> Unit) {

    }
}
