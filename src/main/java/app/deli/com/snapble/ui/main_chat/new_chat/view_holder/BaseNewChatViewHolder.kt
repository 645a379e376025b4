/*
 * Base holder for rows of the new-chat list. Both bind hooks default to doing nothing, so each
 * subclass overrides only the hook its row kind needs and can leave the other unimplemented.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms

abstract class BaseNewChatViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindNewChatData(
        data: Rooms,
        listener: (View, CallBackData, ActionClick) -> Unit, pos: Int
    ) {

    }

    open fun bindEmptyData() {
        // Do nothing
    }

}
