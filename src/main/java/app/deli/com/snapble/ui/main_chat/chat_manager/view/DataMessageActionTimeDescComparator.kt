/*
 * Sorts messages newest first: compareValues gets b before a, so larger actionTime values come
 * earlier.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.services.xmpp.model.DataMessage

import java.util.Comparator

import kotlin.comparisons.compareValues

class DataMessageActionTimeDescComparator : Comparator<DataMessage> {
    override fun compare(a: DataMessage, b: DataMessage) = compareValues(b.actionTime, a.actionTime)
}
