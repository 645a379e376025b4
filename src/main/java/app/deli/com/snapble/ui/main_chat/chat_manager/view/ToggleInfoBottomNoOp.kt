/*
 * Callback with the same () -> Unit shape that does nothing.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

object ToggleInfoBottomNoOp : () -> Unit {
	override fun invoke() = Unit
}
