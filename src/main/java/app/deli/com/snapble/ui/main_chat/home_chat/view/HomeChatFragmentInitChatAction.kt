/*
 * Builds a chat from the given UserPost with ChatUtils.initChat and hands it to
 * refreshConversation. The activity passed in must be a MainRoomChatActivity, because the cast is
 * unchecked.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils


internal class HomeChatFragmentInitChatAction(private val post: UserPost) : Function1<MainActivity, Unit> {
    override fun invoke(at: MainActivity) {
        (at as MainRoomChatActivity).refreshConversation(
                ChatUtils.initChat(post)
        )
    }
}
