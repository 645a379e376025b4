/*
 * Keeps pinned-message data in Realm in two places that must agree: PinDataMessage records and the
 * pin field on each stored DataMessage. The write methods each open the default Realm and queue an
 * async transaction that updates both places together. They return before that transaction
 * finishes. The read methods query DataMessage rows whose pin is set, filtered by conversation and
 * excluding headline content. checkHasAllPinsMsgs compares that count with the PinDataMessage
 * count for the conversation.
 */
package app.deli.com.snapble.services.db

import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.model.Pin
import app.deli.com.snapble.services.xmpp.model.PinDataMessage
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import app.deli.com.snapble.util.constants.AppConstants

import io.reactivex.Observable
import io.realm.Realm

import org.jxmpp.util.XmppStringUtils

object PinMessageRealmDb {
    /**
     * Syncs the given pinned messages into the local db: adds missing pins and
     * removes stored pins that are no longer in the list.
     */
    fun insertOrUpdatePinMessage(msgs: List<DataMessage>, convId: String?) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync {
            // Unmanaged copies keep this list readable while the loops below delete the managed
            // records it was built from.
            val currentPins = it.where(PinDataMessage::class.java)
                    .equalTo("conversationId", convId)
                    .findAll().let { pins -> it.copyFromRealm(pins) }
            // Example: stored pins are a and b, and the incoming messages are b and c. Then c gets
            // a new pin record and its message's pin is set, a is removed below, and b is left as
            // is.
            for (msg in msgs) {
                val pin = currentPins.firstOrNull { pin ->
                    pin.id == msg.id
                }
                if (pin == null) {
                    it.insertOrUpdate(createPinFromMsg(msg, convId))
                    val ms = it.where(DataMessage::class.java).equalTo("id", msg.id).findFirst()
                    ms?.pin = msg.pin
                }
            }
            for (pin in currentPins) {
                val msg = msgs.firstOrNull { msg ->
                    pin.id == msg.id
                }
                // A stored pin missing from the incoming list is deleted and its message unpinned,
                // so the given list acts as the full set of pins for the conversation.
                if (msg == null) {
                    it.where(PinDataMessage::class.java).equalTo("id", pin.id).findFirst()?.deleteFromRealm()
                    it.where(DataMessage::class.java).equalTo("id", pin.id).findFirst()?.pin = null
                }
            }
        }
        realm.close()
    }

    /**
     * Stores a pinned message and marks the matching message as pinned.
     */
    fun insertOrUpdateMessage(msgs: PinDataMessage?) {
        if (msgs == null) return
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync {
            it.insertOrUpdate(msgs)
            val msg = it.where(DataMessage::class.java).equalTo("id", msgs.id).findFirst()
            // The pin record is stored even when no matching message exists locally. The message's
            // pin is set only if the message is found, built from the record's user and time.
            msg?.let {
                val pin = Pin()
                pin.xmlns = "urn:xmpp:pin"
                pin.userId = msgs.actionUserId
                pin.pinnedAt = msgs.pinAt
                msg.pin = pin
            }
        }
        realm.close()
    }

    /**
     * Removes the stored pin and clears the pin on the matching message.
     */
    fun unPinMessage(id: String?) {
        if (id.isNullOrBlank()) return
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync {
            it.where(PinDataMessage::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
            it.where(DataMessage::class.java).equalTo("id", id).findFirst()?.pin = null
        }
        realm.close()
    }

    /**
     * Builds an unmanaged pin record from a message's id and pin. A given convId is used as is,
     * and only a null or blank one triggers the derivation below.
     */
    private fun createPinFromMsg(msg: DataMessage, convId: String?): PinDataMessage {
        val pinM = PinDataMessage()
        pinM.id = msg.id
        pinM.actionUserId = msg.pin?.userId

        if (convId.isNullOrBlank()) {
            // No conversation id given, so derive it from the sender or recipient.
            fun getCvsId(msg: DataMessage): String {
                return if (!msg.from.isNullOrBlank()) {
                    // If the sender's local part is not the current user, the conversation is the
                    // sender's bare JID, otherwise it is the recipient's. For example, from
                    // u2@host/res with current user u1 gives u2@host.
                    if (AppConstants.currentUserUUID != XmppStringUtils.parseLocalpart(msg.from ?: "")) {
                        XmppStringUtils.parseBareJid(msg.from ?: "")
                    } else {
                        XmppStringUtils.parseBareJid(msg.to ?: "")
                    }
                } else XmppStringUtils.parseBareJid(msg.to ?: "")
            }
            pinM.conversationId = getCvsId(msg)
        } else {
            pinM.conversationId = convId
        }
        pinM.pinAt = msg.pin?.pinnedAt
        return pinM
    }

    /**
     * Runs the query only when subscribed and emits one list of unmanaged copies, so the data
     * stays usable after use closes the Realm.
     */
    fun getListPinned(convId: String?): Observable<List<DataMessage>> {
        return Observable.create { emitter ->
            val data = ArrayList<DataMessage>()
            val realm = Realm.getDefaultInstance()
            realm.use {
                it.executeTransaction { db ->
                    val list = db.where(DataMessage::class.java)
                            .isNotNull("pin")
                            .equalTo("conversationId", convId)
                            .notEqualTo("contentType.type", XmppConstant.ContentType.TYPE_HEADLINE)
                            .findAll().let { pins -> db.copyFromRealm(pins) }
                    data.addAll(list)
                }
                emitter.onNext(data)
            }
        }
    }

    /**
     * Returns true if the conversation has pinned messages and as many stored pin records.
     */
    fun checkHasAllPinsMsgs(convId: String?): Boolean {
        var result = false
        if (convId.isNullOrBlank()) return result

        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { db ->
            val list = db.where(DataMessage::class.java)
                    .isNotNull("pin")
                    .equalTo("conversationId", convId)
                    .notEqualTo("contentType.type", XmppConstant.ContentType.TYPE_HEADLINE)
                    .findAll()

            val hasList = list.size > 0
            val customList = db.where(PinDataMessage::class.java)
                    .equalTo("conversationId", convId)
                    .findAll()

            val hasCustomList = list.size > 0
            // True only when both counts are equal and nonzero. Three pinned messages with three
            // pin records gives true, three with two gives false, and zero with zero gives false.
            result = list.size == customList.size && hasCustomList && hasList
        }
        realm.close()
        return result
    }
}
