/*
 * Toggles whether a group conversation is hidden. It flips is_hidden on the GroupDetailChat and
 * sends the matching hide or unhide request for its uuid through the fragment presenter. It then
 * gives the new value to the fragment's local state.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChat
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest

internal class HideConversationAction(
    private val chat: GroupDetailChat,
    private val fragment: DetailGroupChatFragment
) : () -> Unit {
    override fun invoke() {
        chat.apply {
            // Only 0 counts as visible, so 0 becomes 1 and any other value, for example 2, becomes
            // 0.
            is_hidden = if (is_hidden == 0) 1 else 0
            when (is_hidden) {
                0 -> {
                    fragment.presenter.pPerformServerPostUnHideConversation(
                        ChatConversationRequest.ModifiedConversation(
                            uuid,
                            0
                        )
                    )
                }

                1 -> {
                    fragment.presenter.pPerformServerPostHideConversation(
                        ChatConversationRequest.ModifiedConversation(
                            uuid,
                            0
                        )
                    )
                }

                else -> {

                }
            }
            fragment.updateHiddenLocal(is_hidden)
        }
    }
}
