/*
 * Base for view holders in the category list. An adapter can call bindCategoryData or
 * bindEmptyData on any subclass, and both do nothing unless the subclass overrides them.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData

abstract class BaseEcomCategoryViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Receives the row's data, its position and the click callback that reports taps back to the
     * adapter's owner.
     */
    open fun bindCategoryData(
        data: EcomCategoryData,
        pos: Int,
        listener: (view: View, callBackData: CallBackData, action: ActionClick?)-> Unit) {}
    open fun bindEmptyData() {}
}
