/*
 * Sorts chat messages newest first by date_created. Both arguments must be ChatData, or the casts
 * throw.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

import java.util.Comparator

class RefreshStatusMessagesComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = compareValues((b as ChatData).date_created, (a as ChatData).date_created)
}
