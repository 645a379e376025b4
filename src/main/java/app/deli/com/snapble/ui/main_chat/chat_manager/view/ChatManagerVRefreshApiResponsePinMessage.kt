package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.constants.ConstantsValue

class ChatManagerVRefreshApiResponsePinMessage constructor(
    private val options: Any?,
    private val fragment: ChatManagerFragment
): (UserPost) -> Unit{
    override fun invoke(it: UserPost) {
        // Only single-mode chats; options that are not an XmppPinMessageRequest are ignored. The
        // temporary headline is created and the pin saved before the fragment's pin state and list
        // are updated.
        if (it.target_type == ConstantsValue.ChatMode.SINGLE.mode) {
            (options as? XmppPinMessageRequest)?.run {
                fragment.createTmpHeadlineMessage(it.uuid, headlineMessageId, dateCreateAt, pinMsgId, true)
                ChatUtils.savePin(it.uuid, pinMsgId, pinMsgTime)
                fragment.updatePinMessage(pinMsgId, true)
                fragment.addListPinMessage(pinMsgId)
            }
        }
    }
}
