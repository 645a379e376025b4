/*
 * A callback object whose invoke body is empty, so calling it does nothing.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

object ChatManagerVIsDisplayKeyboard: () -> Unit {
    override fun invoke() {
    }
}
