/*
 * A no-argument click handler that asks the view holder which user a chat message targets. It
 * forwards that id to the adapter's shared click callback as a request to open that member's
 * details.
 */
package app.deli.com.snapble.ui.main_chat.service_chat.adapter

import android.view.View

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main_chat.core_chat.adapter.CoreChatAdapter

internal class OpenMemberDetailAction(private val chat: CoreChatAdapter.ViewHolderMainChat, private val item: ChatData, private val adapter: ListChatChildAdapter, private val view: View) : Function0<Unit> {
    override fun invoke() {
        val userId = chat.getCurrentTargetId(item)
        // Only value1 is filled; no position or list travels with this action.
        adapter.onClickItemWithCallback.invoke(
            view,
            CallBackData(value1 = userId),
            ActionClick.CHAT_REQUEST_OPEN_DETAIL_MEMBER
        )
    }
}
