/*
 * Invoked with a UserPost, it signals the active chat state through the fragment only for normal
 * chats while isSendTyping is false.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

internal class AfterTextChangedCallback constructor(private val fragment: ChatManagerFragment) : (UserPost) -> Unit {

    override fun invoke(it: UserPost) {
        if (it.isNormalChat && !fragment.isSendTyping) {
            fragment.sendXmppActive()
        }
    }

}
