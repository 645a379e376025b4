package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

/**
 * Closes the current conversation in the main activity.
 */
object CloseConversationCallback : (MainActivity) -> Unit {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    override fun invoke(mainActivity: MainActivity) {
        mainActivity.doingCloseCurrentConversation()
    }
}
