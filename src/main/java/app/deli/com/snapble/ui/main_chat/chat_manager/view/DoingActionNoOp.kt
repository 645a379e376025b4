/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

internal object DoingActionNoOp : () -> Unit { override fun invoke() {} }
