/*
 * A view holder whose bind method accepts a click callback but ignores it and sets nothing, so
 * rows bound through it show only what their layout already holds.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder

import android.annotation.SuppressLint
import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ItemHolderFrgShareFromOutSideNoRecent(v : View) : CoreAdapter.CoreViewHolder(v){

    @SuppressLint("SetTextI18n")
    fun onBindRecent(
        onClick: (v: View, d: CallBackData, a: ActionClick) -> Unit
    ) {}
}
