/*
 * Toggles pinning for a group conversation. It flips pin on the GroupDetailChat and sends the pin
 * or unpin request for its uuid through the fragment presenter, then passes the new value to the
 * fragment.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChat
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest

internal class PinConversationAction(
    private val chat: GroupDetailChat,
    private val fragment: DetailGroupChatFragment
) : () -> Unit {
    override fun invoke() {
        chat.apply {
            // Only 0 counts as unpinned, so 0 becomes 1 and any other value becomes 0.
            pin = if (pin == 0) 1 else 0
            when (pin) {
                0 -> {
                    fragment.presenter.pPerformServerPostUnPinConversation(
                        ChatConversationRequest.ModifiedConversation(
                            uuid,
                            0
                        )
                    )
                }

                1 -> {
                    fragment.presenter.pPerformServerPostPinConversation(
                        ChatConversationRequest.ModifiedConversation(
                            uuid,
                            0
                        )
                    )
                }

                else -> {

                }
            }
            // This runs with the already toggled value right after the request call, whichever
            // branch was taken.
            fragment.updatePinLocal(pin)
        }
    }
}
