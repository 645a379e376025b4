/*
 * View holder for the share list's no-recent row; its bind method takes a click callback but sets
 * nothing on the view.
 */
package app.deli.com.snapble.ui.main.frg_share.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ItemHolderFrgShareNoRecent(v: View) : CoreAdapter.CoreViewHolder(v) {


    fun onBindRecent(
            onClick: (v: View, data: CallBackData, action: ActionClick) -> Unit
    ) {
    }


}
