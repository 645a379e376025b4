/*
 * Clears the fetchingRefreshView flag, which is held on ChatManagerFragment itself and not on one
 * instance.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

object FetchingRefreshResetAction: () -> Unit {
    override fun invoke() {
        ChatManagerFragment.fetchingRefreshView = false
    }
}
