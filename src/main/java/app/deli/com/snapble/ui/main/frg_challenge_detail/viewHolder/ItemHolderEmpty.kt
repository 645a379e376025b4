/*
 * Holder for an empty-state row whose bind ignores both its data and its callback, so the row
 * shows only its inflated layout.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ItemHolderEmpty(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindData(any: Any?, onClick: (v: View, any: CallBackData, pos: ActionClick) -> Unit) {
    }
}
