/*
 * A no-op (Int) -> Unit callback that ignores the value it receives.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

internal object ContactLimitIgnoreAction : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Intentionally does nothing
    }
}
