/*
 * If the activity's current fragment is a ChatManagerFragment, this tells that fragment to leave
 * the conversation and then has the activity close it. Any other fragment is left untouched.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment


internal object HomeChatFragmentCloseCurrentConversation : Function1<MainActivity, Unit> {

    override fun invoke(at: MainActivity) {
        val f = at.currentFragment
        if (f is ChatManagerFragment) {
            f.sendActionLeveConversation()
            at.doingCloseCurrentConversation()
        }
    }
}
