/*
 * Matches any ChatData whose chat_id equals the captured message's chat_id, used as a removeAll
 * predicate.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

// removeAll predicate for chat_id match
internal class ChatIdFilter(private val m: ChatData) : (ChatData) -> Boolean {
    override fun invoke(it: ChatData): Boolean = it.chat_id == m.chat_id
}
