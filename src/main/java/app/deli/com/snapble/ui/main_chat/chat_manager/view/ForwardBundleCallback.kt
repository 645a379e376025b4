/*
 * Marks a forward Bundle for normal chats by storing true under the forward-attachment-normal key
 * name. For any other chat the bundle is left untouched, so that key stays absent rather than
 * false.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.os.Bundle

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

internal class ForwardBundleCallback constructor(private val bundle: Bundle) : (UserPost) -> Unit {

    override fun invoke(user: UserPost) {
        if (user.isNormalChat) {
            bundle.putBoolean(
                    ChatDefines.KeyChatDefinition.KEY_CHAT_FORWARD_ATTACHMENT_NORMAL.name,
                    user.isNormalChat
            )
        }
    }

}
