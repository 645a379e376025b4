/*
 * Callback that casts the given MainActivity to MainRoomChatActivity and refreshes its
 * conversation from the stored bundle.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.os.Bundle
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity

class RefreshChatConversation(private val bundle: Bundle) : (MainActivity) -> Unit {
    /**
     * Throws ClassCastException for any other MainActivity.
     */
    override fun invoke(it: MainActivity) {
        (it as MainRoomChatActivity).refreshConversation(bundle)
    }
}
