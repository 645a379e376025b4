package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

import kotlin.jvm.internal.Ref

/**
 * Stores whether the user's chat is a normal chat.
 */
class NormalChatFlagSetter(
    private val isNormal: Ref.BooleanRef,
) : (UserPost) -> Unit {
    override fun invoke(user: UserPost) {
        // Overwritten on each call; the last user delivered wins.
        isNormal.element = user.isNormalChat
    }
}
