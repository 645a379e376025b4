/*
 * Shared base for shopping filter row holders. Both bind methods are open and empty, so each
 * subclass overrides only the one that fits its row, and a call to the other does nothing.
 */
package app.deli.com.snapble.ui.main.shopping_category.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomFilterData

abstract class BaseShoppingFilterViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * Position is passed through so a subclass can tell its adapter which parent row it belongs
     * to.
     */
    open fun bindCategoryData(
        data: EcomFilterData, position: Int,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindPriceData(
        data: EcomFilterData, listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

}
