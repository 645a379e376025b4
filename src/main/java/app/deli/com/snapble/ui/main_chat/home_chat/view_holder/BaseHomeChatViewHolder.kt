/*
 * Base view holder for home chat rows, with three bind hooks for latest, unread and merchant
 * message data. Each hook has an empty default body, so a subclass overrides only the one its
 * layout needs and calls to the others do nothing.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseHomeChatViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * The listener gets the clicked view, a callback payload and the action type; pos is the row
     * position.
     */
    open fun bindLastestData(data: LastMessageData,
            listener: (view: View, data: CallBackData, click: ActionClick) -> Unit, pos: Int) {}
    open fun bindUnreadData(data: LastMessageData,
            listener: (view: View, data: CallBackData, click: ActionClick) -> Unit, pos: Int) {}
    open fun bindMerchantData(data: LastMessageData,
            listener: (view: View, data: CallBackData, click: ActionClick) -> Unit, pos: Int) {}
}
