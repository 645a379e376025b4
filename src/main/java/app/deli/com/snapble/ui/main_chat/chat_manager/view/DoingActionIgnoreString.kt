/*
 * Callback that accepts one string and does nothing, for callers that require a handler.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

internal object DoingActionIgnoreString : (String) -> Unit { override fun invoke(p1: String) {} }
