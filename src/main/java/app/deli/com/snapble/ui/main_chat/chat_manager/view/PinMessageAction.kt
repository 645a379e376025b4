package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.util.constants.AppConstants

internal class PinMessageAction(
        private val fragment: ChatManagerFragment,
        private val chat: ChatData
) : (UserPost) -> Unit
{
    override fun invoke(it: UserPost) {
        // The chat comes from construction, but currentUUIDChat is read when invoked, so it
        // reflects the chat current at click time.
        fragment.presenter.pPerformServerPutPinMessage(
                ThreadRequest.PinMessage(
                        chat.chat_id, 1, it.target_type, AppConstants.currentUUIDChat
                )
        )
    }
}
