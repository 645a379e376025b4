/*
 * Sorts ChatData newest first: compareValues gets b before a, so larger action_time values come
 * earlier.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

import java.util.Comparator

import kotlin.comparisons.compareValues

class ChatDataActionTimeComparator : Comparator<ChatData> {
    override fun compare(a: ChatData, b: ChatData) = compareValues(b.action_time, a.action_time)
}
