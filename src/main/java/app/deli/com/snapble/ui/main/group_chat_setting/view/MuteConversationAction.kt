/*
 * Toggles mute for a group conversation. It flips mute on the GroupDetailChat, sends the mute or
 * unmute request for its uuid through the fragment presenter, then updates the fragment's local
 * mute state.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChat
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest

internal class MuteConversationAction(
    private val chat: GroupDetailChat,
    private val fragment: DetailGroupChatFragment
) : () -> Unit {
    override fun invoke() {
        chat.apply {
            // Any nonzero value counts as muted, so both 1 and 5 become 0 and lead to an unmute
            // request.
            mute = if (mute == 0) 1 else 0
            when (mute) {
                0 -> {
                    fragment.presenter.pPerformServerPostUnMuteConversation(
                        ChatConversationRequest.ModifiedConversation(
                            uuid, 0
                        )
                    )
                }

                1 -> {
                    fragment.presenter.pPerformServerPostMuteConversation(
                        ChatConversationRequest.ModifiedConversation(
                            uuid, 0
                        )
                    )
                }

                else -> {

                }
            }
            fragment.updateMuteLocal(mute)
        }
    }
}
