/*
 * A callback that opens the file picker through UtilK for the MainActivity it is given.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.UtilK

object OpenFilePickerAction : (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        UtilK.openFilePicker(it)
    }
}
