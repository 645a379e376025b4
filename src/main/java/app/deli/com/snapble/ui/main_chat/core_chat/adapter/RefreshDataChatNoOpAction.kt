/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

internal object RefreshDataChatNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
