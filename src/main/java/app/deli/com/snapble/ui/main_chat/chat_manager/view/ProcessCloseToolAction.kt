/*
 * No-argument callback whose invoke does nothing at all.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

internal object ProcessCloseToolAction : () -> Unit {
    override fun invoke() {
    }
}
