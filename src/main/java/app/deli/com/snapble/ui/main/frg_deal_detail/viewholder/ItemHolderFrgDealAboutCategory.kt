/*
 * Binds one category chip in the deal detail category row. It shows the category name, and a tap
 * on the whole item reports the category id with ACTION_DEAL_CATEGORY_ITEM_CLICK.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ItemHolderFrgDealAboutCategory(view: View) : CoreAdapter.CoreViewHolder(view) {


    /**
     * Data that is not a CategoryData leaves the view unchanged, including any click listener from
     * an earlier bind.
     */
    fun bindView(data: Any?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.run {
            (data as? CategoryData)?.let { category ->
                findViewById<AppCompatTextView>(R.id.tvFrgDealDDetailCategory).text = category.name
                // "this" is itemView, inside the run block, so the callback receives the whole
                // item view.
                setOnClickListener {
                    onClickItemWithCallback(this, CallBackData(category.id), ActionClick.ACTION_DEAL_CATEGORY_ITEM_CLICK)
                }
            }
        }
    }
}
