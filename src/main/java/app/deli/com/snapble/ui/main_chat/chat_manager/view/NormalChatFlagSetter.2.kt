package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

import kotlin.jvm.internal.Ref

class NormalChatFlagSetter(
    private val isNormal: Ref.BooleanRef,
): (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        isNormal.element = it.isNormalChat
    }
}
