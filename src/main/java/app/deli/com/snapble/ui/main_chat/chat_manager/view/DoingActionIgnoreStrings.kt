/*
 * Callback that accepts two strings and ignores both, for callers that require a handler.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

internal object DoingActionIgnoreStrings : (String, String) -> Unit { override fun invoke(p1: String, p2: String) {} }
