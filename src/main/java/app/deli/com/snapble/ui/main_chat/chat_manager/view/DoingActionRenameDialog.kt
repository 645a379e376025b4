/*
 * Passes the given name to the main activity's change-name dialog, and is skipped when the
 * fragment is not hosted by MainActivity.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal class DoingActionRenameDialog(private val fragment: ChatManagerFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val activity = fragment.activity as? MainActivity
        if (activity != null) {
            activity.displayDialogChangeName(name)
        }
    }
}
