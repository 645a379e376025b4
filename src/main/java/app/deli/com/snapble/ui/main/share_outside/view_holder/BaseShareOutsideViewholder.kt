/*
 * Gives every share-outside row one base holder type, so an adapter can call bindData without
 * knowing the concrete holder. Each of the three overloads does nothing by default, and the
 * holders shown here override at most one each. Calling an overload that a holder does not
 * override leaves its row unchanged.
 */
package app.deli.com.snapble.ui.main.share_outside.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.activity_chat.data.HeaderChildThreadData

abstract class BaseShareOutsideViewholder(view : View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Chat-row overload, where the callback's view and action are non-null.
     */
    open fun bindData(data: LastMessageData?, onClickItem: (View, CallBackData?, ActionClick) -> Unit, position : Int){}

    /**
     * Thread overload, where every callback parameter is nullable.
     */
    open fun bindData(thread : HeaderChildThreadData?, onClickItemWithCallback: (View?, CallBackData?, ActionClick?) -> Unit, position: Int){}
    /**
     * The string overload takes no position.
     */
    open fun bindData(data : String, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit){}
}
