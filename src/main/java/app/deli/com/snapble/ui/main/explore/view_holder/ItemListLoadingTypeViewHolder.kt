/*
 * View holder for the loading entry of an explore list; it overrides the loading bind of
 * BaseListByTypeViewHolder, which receives a title and the shared click callback.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemListLoadingTypeViewHolder(
        view: View
) : BaseListByTypeViewHolder(view) {

    override fun bindLoadingData(title: String, listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
        }
    }
}
