/*
 * Keeps the method, url and tmpDataChat strings given at construction and hands them to
 * notifyUploadDone when invoked on a ChatManagerFragment; other receivers get no call.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

class UploadFileChatAttachmentHandler(private val method: String, private val url: String, private val tmpDataChat: String) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (it) {
            is ChatManagerFragment -> {
                it.notifyUploadDone(method, url, tmpDataChat)
            }
        }
    }
}
