/*
 * Placeholder view holder: its bindView takes any argument and leaves the view unchanged.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ItemHolderFrgDealEmpty(view: View) : CoreAdapter.CoreViewHolder(view) {

    fun bindView(any: Any?) {
    }
}
