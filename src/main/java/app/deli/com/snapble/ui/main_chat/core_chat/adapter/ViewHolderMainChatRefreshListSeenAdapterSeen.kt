package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

// Forwards a click in the "seen" list as a request to open the full list of viewers
internal class ViewHolderMainChatRefreshListSeenAdapterSeen(
    private val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit,
    private val chat: CoreChatAdapter.ViewHolderMainChat,
    private val item: ChatData
) : ((View, CallBackData?, ActionClick) -> Unit) {

    /**
     * The incoming view, data and action are ignored, so every click reports the same row.
     */
    override fun invoke(view: View, data: CallBackData?, actionClick: ActionClick) {
        // This always passes the row's itemView and this item's list_seen.
        onClickItemWithCallback(
            chat.itemView,
            CallBackData(listSeen = item.list_seen),
            ActionClick.CHAT_REQUEST_OPEN_LIST_SEEN
        )
    }
}
