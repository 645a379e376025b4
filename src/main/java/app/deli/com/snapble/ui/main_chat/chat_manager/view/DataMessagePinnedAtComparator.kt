/*
 * Sorts messages by pin time, newest first; the swapped compareValues puts messages with no pin or
 * pinnedAt last.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.services.xmpp.model.DataMessage

import java.util.Comparator

import kotlin.comparisons.compareValues

class DataMessagePinnedAtComparator : Comparator<DataMessage> {

    override fun compare(a: DataMessage, b: DataMessage) = compareValues(b.pin?.pinnedAt, a.pin?.pinnedAt)

}
