/*
 * Matches any ChatData whose local_id equals the captured message's local_id, used as a removeAll
 * predicate.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

// removeAll predicate for local_id match
internal class LocalIdFilter(private val m: ChatData) : (ChatData) -> Boolean {
    override fun invoke(it: ChatData): Boolean = it.local_id == m.local_id
}
