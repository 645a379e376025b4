/*
 * Once the current UserPost is known, sends a pin request for the chat item carried by a
 * CallBackData. It builds a ThreadRequest.PinMessage from the item's chat_id, a fixed 0, the
 * user's target_type and the shared current chat UUID.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.constants.AppConstants

internal class PinMessageCallback constructor(
        private val fragment: ChatManagerFragment,
        private val item: CallBackData) : (UserPost) -> Unit {

    override fun invoke(it: UserPost) {
        fragment.presenter.pPerformServerPutPinMessage(
                ThreadRequest.PinMessage(
                        (item.data as ChatData).chat_id,
                        0,
                        it.target_type,
                        AppConstants.currentUUIDChat
                )
        )
    }

}
