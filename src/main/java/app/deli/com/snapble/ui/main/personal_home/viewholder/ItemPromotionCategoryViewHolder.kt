/*
 * Binds a promotion category entry: it hands the CategoryData to the custom child view for display
 * and makes the whole row open promotion detail. The click sends only data.uuid, with no position,
 * under ACTION_OPEN_PROMOTION_DETAIL.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomChildPromotionSearchCategory
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

class ItemPromotionCategoryViewHolder(
    view: View
) : BaseItemCategoryViewHolder(view) {
    override fun bindPromotionData(data: CategoryData, onClickItemWithCallback: (view: View, callBackData: CallBackData, request: ActionClick) -> Unit) {
        val view = itemView
        view.findViewById<CustomChildPromotionSearchCategory>(R.id.csPromotionCategory)?.setPromotionData(data)
        // Each bind replaces the row's listener, so the captured uuid belongs to the item bound
        // last.
        view.setOnClickListener {
            onClickItemWithCallback.invoke(
                this.itemView,
                CallBackData(value1 = data.uuid),
                ActionClick.ACTION_OPEN_PROMOTION_DETAIL
            )
        }
    }
}
