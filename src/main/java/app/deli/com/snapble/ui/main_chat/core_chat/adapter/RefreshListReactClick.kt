/*
 * Turns a click on a message's reactions into a request to open the list of reactions. It sends
 * the message's list_react through the adapter callback.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.constants.ConstantsValue

internal class RefreshListReactClick(
    private val item: ChatData,
    private val onClick: (view: View, type: CallBackData, actionClick: ActionClick) -> Unit,
    private val chat: CoreChatAdapter.ViewHolderMainChat
) : (View, CallBackData, ActionClick) -> Unit {
    /**
     * It ignores all three incoming arguments. The view and data come from the captured holder and
     * message.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View, @Suppress("UNUSED_PARAMETER") callBackData: CallBackData, @Suppress("UNUSED_PARAMETER") actionClick: ActionClick) {
        // Only group chats open the list. For any other target type the click does nothing.
        if (item.target_type == ConstantsValue.ChatMode.GROUP.mode) {
            onClick(
                chat.itemView,
                CallBackData(data = item.list_react),
                ActionClick.REQUEST_OPEN_LIST_REACTED
            )
        }
    }
}
