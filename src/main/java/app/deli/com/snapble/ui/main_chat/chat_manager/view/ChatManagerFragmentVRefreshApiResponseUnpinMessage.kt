package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.constants.ConstantsValue

internal class ChatManagerFragmentVRefreshApiResponseUnpinMessage(val options: Any?,private val fragment : ChatManagerFragment) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        // Only single chats are handled; any other target_type leaves the post and pin state
        // untouched.
        when (it.target_type) {
            ConstantsValue.ChatMode.SINGLE.mode -> {
                // A null options, or one of another type, skips the whole unpin sequence instead
                // of throwing.
                val options = options as? XmppPinMessageRequest
                if(options != null){
                    fragment.createTmpHeadlineMessage(it.uuid, options.headlineMessageId, options.dateCreateAt, options.pinMsgId, false)
                    ChatUtils.unPinMessage(options.pinMsgId)
                    fragment.updatePinMessage(options.pinMsgId, false)
                    fragment.removeListPinMessage(options.pinMsgId)
                }
            }
        }
    }

}
