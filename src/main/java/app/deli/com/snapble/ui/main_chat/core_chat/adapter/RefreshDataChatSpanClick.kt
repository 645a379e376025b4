/*
 * Turns a span click, given as a nullable type string and an action, into the adapter's item
 * callback. It wraps the string in CallBackData and passes the holder's row view.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class RefreshDataChatSpanClick(
    private val onClickItemWithCallback: (itemView: View, type: CallBackData, actionClick: ActionClick) -> Unit,
    private val chat: CoreChatAdapter.ViewHolderMainChat
) : (String?, ActionClick) -> Unit {
    override fun invoke(type: String?, actionClick: ActionClick) {
        onClickItemWithCallback(
            chat.itemView,
            CallBackData(type),
            actionClick
        )
    }
}
