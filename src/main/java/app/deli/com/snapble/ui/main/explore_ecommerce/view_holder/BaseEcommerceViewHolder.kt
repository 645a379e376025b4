/*
 * Base for view holders in the product-type list. The default bindEcomData and bindEmptyData do
 * nothing, so each subclass overrides only the binding its layout needs.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductTypeData

abstract class BaseEcommerceViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindEcomData(
        data: ProductTypeData,
        listener: (view: View, callBackData: CallBackData, action: ActionClick?)-> Unit) {}
    open fun bindEmptyData() {}
}
