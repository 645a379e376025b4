/*
 * Base holder for recent-chat rows. Both bind hooks do nothing by default, so each subclass
 * overrides only the hook that fits its row, either a data row or an empty placeholder.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms

abstract class BaseLastedForwardChatViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindLastedChatData(
            data: Rooms,
            position: Int,
            listener: (View, CallBackData, ActionClick) -> Unit
            ){}

    /**
     * searchKey may be null, and the subclass decides what a blank key shows.
     */
    open fun bindEmptyData(searchKey: String?){}
}
