/*
 * Stores chat conversations in Realm and reads them back as RxJava Observables. Each write opens
 * the default Realm, queues an async transaction and returns at once, so a read made right after a
 * write may not see it yet. Reads copy managed rows into plain objects before the Realm closes,
 * and the lists are ordered by the last message's action time, falling back to updatedAt. Some
 * updates match the server id field and others the bare-JID localId, so callers must pass the key
 * that method expects.
 */
package app.deli.com.snapble.services.db

import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData.ItemNormal
import app.deli.com.snapble.util.constants.ConstantsValue
import io.reactivex.Observable
import io.realm.Case
import io.realm.Realm
import org.jxmpp.util.XmppStringUtils

/**
 * Conversations kept locally. localId, the primary key, is the bare JID of the peer or room, the
 * value messages carry as conversationId; id is the server's conversation id.
 */
object ConvRealmDb {

    fun insertOrUpdateConversation(data: Conversation) {
        // Fills localId from the peer's JID when unset, e.g. "user@host/res" becomes "user@host";
        // if to or its jid is null, localId stays null. The caller's object is changed in place.
        if (data.localId == null) {
            data.localId = data.to?.jid?.let { XmppStringUtils.parseBareJid(it) }
        }
        // insertOrUpdate replaces the row with the same primary key, so every field of data,
        // including ones left at defaults, overwrites the stored values.
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.insertOrUpdate(data)
        } }
    }

    fun insertOrUpdateConversationItemNormal(list: List<ItemNormal>) {
        // Each item opens its own Realm and queues its own transaction, so a list of n items makes
        // n transactions rather than one.
        list.forEach { insertOrUpdateConversation(it.data) }
    }

    /**
     * Matches the server id; every matching row is deleted, and no match does nothing.
     */
    fun deleteConversation(id: String) {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.where(Conversation::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
        } }
    }

    /**
     * Only the bare part of jid is compared, so any resource after the slash is ignored.
     */
    fun deleteConversationJid(jid: String) {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.where(Conversation::class.java).equalTo("localId", XmppStringUtils.parseBareJid(jid))
                .findAll().deleteAllFromRealm()
        } }
    }

    /**
     * Runs change on each conversation with this id inside the transaction, which is what makes
     * the edits persist; no match leaves the store untouched.
     */
    private fun updateById(id: String, change: (Conversation) -> Unit) {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.where(Conversation::class.java).equalTo("id", id).findAll().forEach(change)
        } }
    }

    fun updateConversationMute(id: String, mute: Int) = updateById(id) { it.isMute = mute }

    fun updateConversationPin(id: String, pin: Int) = updateById(id) { it.isPin = pin }

    fun updateConversationHidden(id: String, hidden: Int) = updateById(id) { it.isHidden = hidden }

    /**
     * Conversations without a to object are skipped; status may be null.
     */
    fun updateUserStatus(id: String, status: Int?) = updateById(id) { it.to?.activityStatus = status }

    /**
     * Sets the status of the user with this JID in every conversation with them.
     */
    fun updateMultiUserStatus(jid: String, status: Int) {
        // Only the argument is reduced to a bare JID, so a stored to.jid that still has a resource
        // will not match.
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.where(Conversation::class.java).equalTo("to.jid", XmppStringUtils.parseBareJid(jid))
                .findAll().forEach { it.to?.activityStatus = status }
        } }
    }

    /**
     * Marks every peer inactive, as nothing is known of them once the chat connection is closed.
     */
    fun updateOfflineAllConversation() {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.where(Conversation::class.java).findAll()
                .forEach { it.to?.activityStatus = ConstantsValue.UserStatus.INACTIVE.status }
        } }
    }

    /**
     * Renames only the first match; when there is none, or its to is null, nothing changes.
     */
    fun updateNameConversation(convJid: String, name: String) {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.where(Conversation::class.java).equalTo("localId", XmppStringUtils.parseBareJid(convJid))
                .findFirst()?.to?.name = name
        } }
    }

    /**
     * Same lookup as the rename: only the first match, and nothing when none is found or to is
     * null.
     */
    fun updateAvatarConversation(convJid: String, avatar: String) {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            realm.where(Conversation::class.java).equalTo("localId", XmppStringUtils.parseBareJid(convJid))
                .findFirst()?.to?.avatar = avatar
        } }
    }

    /**
     * Detached copies of the stored conversations the filter keeps, newest activity first.
     */
    private fun queryConversations(filter: (Conversation) -> Boolean): List<Conversation> =
        Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where(Conversation::class.java).findAll())
                .filter(filter)
                .sortedByDescending { it.lastMessage?.actionTime ?: it.updatedAt }
        }

    /**
     * The query runs on subscription, on the subscribing thread, and again for each new
     * subscriber; one list is emitted, then completion. Hidden conversations are dropped before
     * filter runs, so no caller of this method can list them.
     */
    private fun listItems(filter: (Conversation) -> Boolean): Observable<MutableList<ItemNormal>> =
        Observable.create {
            it.onNext(queryConversations { conv ->
                conv.isHidden != ConstantsValue.BooleanValue.TRUE.value && filter(conv)
            }.map { conv -> ItemNormal(conv) }.toMutableList())
            it.onComplete()
        }

    /**
     * Unpinned single chats that are not hidden.
     */
    fun getListConversation() = listItems {
        // A pinned chat is left out here and appears only in the pin list.
        it.isPin != ConstantsValue.BooleanValue.TRUE.value && it.type == ConstantsValue.ChatMode.SINGLE.mode
    }

    /**
     * Group counterpart of getListConversation: unpinned, not hidden, GROUP mode only.
     */
    fun getListConversationGroup() = listItems {
        it.isPin != ConstantsValue.BooleanValue.TRUE.value && it.type == ConstantsValue.ChatMode.GROUP.mode
    }

    /**
     * Mixes single and group chats, still without hidden ones.
     */
    fun getListPinConversation() = listItems { it.isPin == ConstantsValue.BooleanValue.TRUE.value }

    /**
     * Unlike the list methods, hidden conversations are included; the order is still newest
     * activity first.
     */
    fun getAllConversation(): Observable<List<Conversation>> = Observable.create {
        it.onNext(queryConversations { true })
        it.onComplete()
    }

    /**
     * Case-insensitive substring match on the peer name; the result is unsorted and includes
     * hidden conversations.
     */
    fun findConversationByName(key: String): Observable<List<Conversation>> = Observable.create {
        it.onNext(Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(
                realm.where(Conversation::class.java).contains("to.name", key, Case.INSENSITIVE).findAll()
            )
        })
        it.onComplete()
    }

    /**
     * The mute flag of the conversation with this JID; FALSE when there is none.
     */
    fun getMuteConversation(jid: String?): Observable<Int> = Observable.create {
        // The lookup key is the bare JID, and the value is read before the Realm closes.
        val mute = Realm.getDefaultInstance().use { realm ->
            realm.where(Conversation::class.java).equalTo("localId", XmppStringUtils.parseBareJid(jid ?: ""))
                .findFirst()?.isMute
        }
        // With no matching conversation, FALSE is emitted so subscribers always get a value.
        it.onNext(mute ?: ConstantsValue.BooleanValue.FALSE.value)
        it.onComplete()
    }
}
