package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants

/**
 * Notifies the main activity that the item was saved to the database.
 */
class LocalItemSavedCallback(
    private val item: ChatData
) : (MainActivity) -> Unit {
    override fun invoke(mainActivity: MainActivity) {
        // The chat uuid is read when the callback runs, not when it was built.
        mainActivity.processAfterSaveDbSuccess(item, AppConstants.currentUUIDChat)
    }
}
