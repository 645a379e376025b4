package app.deli.com.snapble.ui.main_chat.chat_manager.view

/**
 * Callback that ignores its result code.
 */
object NoOpIntCallback : (Int) -> Unit {
    /**
     * Every code, including failures, is dropped.
     */
    override fun invoke(code: Int) {
    }
}
