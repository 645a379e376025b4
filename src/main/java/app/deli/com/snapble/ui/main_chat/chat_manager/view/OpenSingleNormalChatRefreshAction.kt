/*
 * Callback that casts the main activity it receives to the chat room activity and has it refresh
 * the conversation from the bundle.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.os.Bundle

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity

internal class OpenSingleNormalChatRefreshAction(private val bundle: Bundle) : (MainActivity) -> Unit {
    /**
     * The activity passed in must be a MainRoomChatActivity, or the cast throws.
     */
    override fun invoke(it: MainActivity) {
        (it as MainRoomChatActivity).refreshConversation(bundle)
    }
}
