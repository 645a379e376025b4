package app.deli.com.snapble.ui.main.chat_setting.group.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

/**
 * Opens the conversation tab of the main activity.
 */
object OpenConversationTab : (MainActivity) -> Unit {
    /**
     * Stateless singleton, so every caller shares the same instance.
     */
    override fun invoke(activity: MainActivity) {
        activity.vOpenTabConversation()
    }
}
