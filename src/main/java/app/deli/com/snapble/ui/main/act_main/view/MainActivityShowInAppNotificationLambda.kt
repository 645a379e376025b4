/*
 * Refreshes the activity's conversation for the user in chatData.action_user, after first giving
 * that user the sender's fromJid as its uuid.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils

internal class MainActivityShowInAppNotificationLambda(
    private val chatData: ChatData,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val param = chatData
        val mainActivity = activity
        param.action_user?.apply {
            // uuid is set before initChat runs, so the bundle is built with it; a null action_user
            // skips this whole block.
            uuid = param.fromJid
            val bundle = ChatUtils.initChat(this)
            // A null bundle leaves the conversation unchanged. Otherwise the activity must be a
            // MainRoomChatActivity at run time, or the cast throws.
            if (bundle != null) {
                (mainActivity as MainRoomChatActivity).refreshConversation(bundle)
            }
        }
    }
}
