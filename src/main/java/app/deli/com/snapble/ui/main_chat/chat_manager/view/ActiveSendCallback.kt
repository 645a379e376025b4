/*
 * For a normal chat, when the fragment's isSendTyping flag is false, asks the fragment to send the
 * XMPP active state.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

internal class ActiveSendCallback constructor(private val fragment: ChatManagerFragment) : (UserPost) -> Unit {

    override fun invoke(it: UserPost) {
        if (it.isNormalChat && !fragment.isSendTyping) {
            fragment.sendXmppActive()
        }
    }

}
