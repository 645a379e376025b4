/*
 * Stores and queries chat messages (DataMessage) in Realm's default instance, and keeps each
 * Conversation's lastMessage pointing at a message of that conversation. Write methods open the
 * default Realm and queue their changes with executeTransactionAsync, so they return before the
 * data is written. Read methods run a query inside Observable.create when subscribed and emit
 * detached copies made with copyFromRealm, so results stay usable after the Realm closes. A
 * message belongs to a conversation through conversationId, which is matched against
 * Conversation.localId and is derived from the bare JID of the peer side of from/to. Most reads
 * order by actionTime, newest first.
 */
package app.deli.com.snapble.services.db

import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.model.Mentions
import app.deli.com.snapble.services.xmpp.model.ModifiedDate
import app.deli.com.snapble.services.xmpp.model.ReactItem
import app.deli.com.snapble.services.xmpp.model.ReactRequest
import app.deli.com.snapble.services.xmpp.model.ReactResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log
import io.reactivex.Observable
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import org.jxmpp.util.XmppStringUtils

object MsgRealmDb {

    // Save Message Only
    fun insertOrUpdateMessage(msgs: List<DataMessage>) {
        // For each message, a stored row with the same id is replaced only when both actionTime
        // values are present and the stored one is greater than the incoming one. With stored 200
        // and incoming 100 the incoming row is written. With stored 100 and incoming 200, or with
        // either time null, the stored row stays as it is. An id not yet stored is inserted as
        // given.
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            msgs.forEach {
                val msgExist =
                    realm.where(DataMessage::class.java).equalTo("id", it.id).findFirst()
                if (msgExist != null) {
                    // A detached copy is read so that both times are compared as plain Long
                    // values.
                    val exist = realm.copyFromRealm(msgExist)
                    if (exist.actionTime != null && it.actionTime != null) {
                        val timeExist: Long = exist.actionTime!!
                        val timeMsg: Long = it.actionTime!!
                        if (timeExist > timeMsg) {
                            realm.insertOrUpdate(it)
                        }
                    }
                } else {
                    realm.insertOrUpdate(it)
                }
            }
        } }
    }
    
    /**
     * With isIgnore true, every message replaces its stored row but carries over the stored
     * reacts, so incoming data cannot drop reactions already held locally. New ids are inserted
     * unchanged. With isIgnore false, the whole list goes to insertOrUpdateMessage(List), which
     * applies its actionTime rule instead.
     */
    fun insertOrUpdateMessageIgnoreReact(msgs: List<DataMessage>, isIgnore: Boolean) {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            if (isIgnore) {
                msgs.forEach {
                    val msgExist =
                        realm.where(DataMessage::class.java).equalTo("id", it.id).findFirst()
                    if (msgExist != null) {
                        val exist = realm.copyFromRealm(msgExist)
                        val datat = it
                        // datat is the caller's own object, so after this call the caller's
                        // instance also holds the stored reacts.
                        datat.reacts = exist.reacts
                        realm.insertOrUpdate(datat)
                    } else {
                        realm.insertOrUpdate(it)
                    }
                }
            } else {
                // This starts a separate async transaction on another default instance rather than
                // using realm.
                insertOrUpdateMessage(msgs)
            }
        } }
    }

    /**
     * conversationId is the bare JID of the other party. For example, if from is "u1@host/res" and
     * the local part u1 differs from currentUserUUID, the result is "u1@host". If from belongs to
     * the current user or is blank, the message was sent by this user. The id then comes from to,
     * and the message is marked read.
     */
    fun insertOrUpdateMessage(msg: DataMessage) {
        val realmInstance = Realm.getDefaultInstance()
        val convJId = if (!msg.from.isNullOrBlank()) {
            if (AppConstants.currentUserUUID != XmppStringUtils.parseLocalpart(msg.from ?: "")) {
                XmppStringUtils.parseBareJid(msg.from ?: "")
            } else {
                msg.isRead = true
                XmppStringUtils.parseBareJid(msg.to ?: "")
            }
        } else {
            msg.isRead = true
            XmppStringUtils.parseBareJid(msg.to ?: "")
        }
        // A header userId equal to the current user also marks the message read, even when from
        // and to pointed elsewhere.
        if (msg.header?.userId == AppConstants.currentUserUUID) {
            msg.isRead = true
        }
        // The message is stored under convJId whether or not a Conversation row exists. If none
        // exists, only AppConstants.hasNewCons records that.
        realmInstance.executeTransactionAsync { realm ->
            val conversation: Conversation? =
                realm.where(Conversation::class.java).equalTo("localId", convJId).findFirst()
            msg.conversationId = convJId
            // copyToRealmOrUpdate returns the managed object, which the lastMessage relation
            // needs. lastMessage becomes this message whatever its actionTime is compared with the
            // conversation's other messages.
            val message = realm.copyToRealmOrUpdate(msg)
            if (conversation != null) {
                conversation.lastMessage = message
            } else {
                AppConstants.hasNewCons = true
            }
        }
        // The instance can be closed here because executeTransactionAsync runs on its own
        // background Realm, which is passed in as realm.
        realmInstance.close()
    }

    /**
     * Uses the same peer choice as insertOrUpdateMessage(DataMessage) but leaves isRead untouched.
     * lastMessage is recomputed as the conversation's newest message by actionTime instead of
     * being set to msg, so updating an older message does not move the preview.
     */
    fun updateMsgOnly(msg: DataMessage) {
        val realmInstance = Realm.getDefaultInstance()
        val convJId = if (!msg.from.isNullOrBlank()) {
            if (AppConstants.currentUserUUID != XmppStringUtils.parseLocalpart(msg.from ?: "")) {
                // The full JID is kept here; parseBareJid is applied to it when the conversation
                // is looked up and when conversationId is assigned.
                msg.from ?: ""
            } else {
                msg.to ?: ""
            }
        } else {
            msg.to ?: ""
        }
        realmInstance.executeTransactionAsync { realm ->
            val conversation: Conversation? =
                realm.where(Conversation::class.java)
                    .equalTo("localId", XmppStringUtils.parseBareJid(convJId))
                    .findFirst()
            msg.conversationId = XmppStringUtils.parseBareJid(convJId)
            // insertOrUpdate returns nothing. The lastMessage query below still sees this row
            // because it runs in the same transaction.
            realm.insertOrUpdate(msg)
            if (conversation != null) {
                conversation.lastMessage = realm.where(DataMessage::class.java)
                    .equalTo("conversationId", conversation.localId)
                    .sort("actionTime", Sort.DESCENDING)
                    .findFirst()
            }
        }
        realmInstance.close()
    }

    /**
     * msg is written only when a conversation with convLocalId exists; otherwise the transaction
     * changes nothing. msg keeps whatever conversationId it already carries.
     */
    fun insertOrUpdateMessage(convLocalId: String, msg: DataMessage) {
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            val conv =
                realm.where(Conversation::class.java).equalTo("localId", convLocalId).findFirst()
            if (conv != null) {
                conv.lastMessage = realm.copyToRealmOrUpdate(msg)
            }
        } }
    }

    /**
     * Blank ids are ignored. The conversation is looked up before deleteFromRealm, because a
     * deleted Realm object can no longer be read for its conversationId.
     */
    fun deleteMessage(msgId: String?) {
        if (msgId.isNullOrBlank()) {
            return
        }
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            val msg = realm.where(DataMessage::class.java).equalTo("id", msgId).findFirst()
            if (msg != null) {
                val conv =
                    realm.where(Conversation::class.java).equalTo("localId", msg.conversationId)
                        .findFirst()
                msg.deleteFromRealm()
                if (conv != null) {
                    // The preview falls back to the newest remaining message, or to null when the
                    // conversation has no messages left.
                    conv.lastMessage = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", conv.localId)
                        .sort("actionTime", Sort.DESCENDING)
                        .findFirst()
                }
            }
        } }
    }

    /**
     * Returns one page of a conversation, newest first: at most limit messages with actionTime at
     * or before the given time. A null actionTime starts from the newest message. For example,
     * with limit 30 and actionTime 1000, the result is the 30 latest messages at or before 1000,
     * including one stamped exactly 1000.
     */
    fun getMessage(convId: String, actionTime: Long?, limit: Long = 30): Observable<List<DataMessage>> {
        Log.d("MsgRealmDb", "getMessage")
        // The query runs on the subscribing thread each time the Observable is subscribed, and the
        // result is emitted with a single onNext.
        return Observable.create {
            Realm.getDefaultInstance().use { realm ->
                val messages = mutableListOf<DataMessage>()
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", convId)
                    if (actionTime != null) {
                        msgQuery.lessThanOrEqualTo("actionTime", actionTime)
                    }
                    msgQuery.sort("actionTime", Sort.DESCENDING)
                    msgQuery.limit(limit)
                    // copyFromRealm detaches the results so the list survives when use closes the
                    // Realm.
                    val msgs = realm.copyFromRealm(msgQuery.findAll())
                    messages.addAll(msgs)
                }
                it.onNext(messages)
            }
        }
    }

    /**
     * Returns every message of the conversation with actionTime between toMsgId's actionTime and
     * the given actionTime, both ends included, newest first and with no limit. For example, with
     * actionTime 5000 and the target message at 3000, the result covers 3000 to 5000. An empty
     * list is emitted when toMsgId is not found.
     */
    fun getMessage(convId: String, actionTime: Long, toMsgId: String): Observable<List<DataMessage>> {
        return Observable.create {
            Realm.getDefaultInstance().use { realm ->
                val messages = mutableListOf<DataMessage>()
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", convId)
                    val toMsg = realm
                        .where(DataMessage::class.java)
                        .equalTo("id", toMsgId).findFirst()
                    if (toMsg != null) {
                        val msgPaging = realm.copyFromRealm(toMsg);
                        msgQuery.lessThanOrEqualTo("actionTime", actionTime)
                        // The target message must have an actionTime; a null there throws inside
                        // the transaction.
                        msgQuery.and().greaterThanOrEqualTo("actionTime", msgPaging.actionTime!!)
                        msgQuery.sort("actionTime", Sort.DESCENDING)
                        val msgs = realm.copyFromRealm(msgQuery.findAll())
                        messages.addAll(msgs)
                    }
                }
                it.onNext(messages)
            }
        }
    }

    /**
     * Sets msgState on one message. SEEN and RECEIVED also advance earlier messages of the same
     * conversation; any other state changes only this message.
     */
    fun updateMessageState(msgId: String?, state: Int) {
        if (msgId.isNullOrBlank()) {
            return
        }
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            val msg = realm.where(DataMessage::class.java).equalTo("id", msgId).findFirst()
            if (msg != null) {
                msg.msgState = state
                realm.insertOrUpdate(msg)
                // Carry the new state over to earlier messages of the same conversation
                if (state == ChatDefines.ChatMessageState.SEEN || state == ChatDefines.ChatMessageState.RECEIVED) {
                    // A message without actionTime uses the current time, so every message stamped
                    // up to now is included.
                    val actionT = msg.actionTime ?: System.currentTimeMillis()
                    val msgQ = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", msg.conversationId)
                        .and().lessThanOrEqualTo("actionTime", actionT)
                    // RECEIVED lifts only SENT messages, while SEEN lifts both SENT and RECEIVED
                    // ones. For example, RECEIVED at 500 turns SENT messages at or before 500 into
                    // RECEIVED and leaves SEEN ones alone, so this bulk update does not move a
                    // state backwards.
                    if (state == ChatDefines.ChatMessageState.RECEIVED) {
                        msgQ.equalTo("msgState", ChatDefines.ChatMessageState.SENT)
                    }
                    if (state == ChatDefines.ChatMessageState.SEEN) {
                        msgQ.beginGroup().equalTo("msgState", ChatDefines.ChatMessageState.SENT)
                            .or().equalTo("msgState", ChatDefines.ChatMessageState.RECEIVED).endGroup()
                    }
                    // setValue writes the field on every matched row at once, inside the same
                    // transaction.
                    msgQ.findAll().setValue("msgState", state)
                }
            }
        } }
    }

    /**
     * Ids and blank content are rejected before anything is written. body, mentions and
     * modifiedDate are all replaced, so passing a null mention clears the stored mentions.
     */
    fun editMessage(msgId: String?, content: String?, mention: Mentions?, modifyDate: String?) {
        val modified = ModifiedDate(modifyDate)
        if (msgId.isNullOrBlank()) {
            return
        }
        if (content.isNullOrBlank()) {
            return
        }
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            val msg = realm.where(DataMessage::class.java).equalTo("id", msgId).findFirst()
            if (msg != null) {
                msg.body = content
                msg.mentions = mention
                msg.modifiedDate = modified
                val conv =
                    realm.where(Conversation::class.java).equalTo("localId", msg.conversationId)
                        .findFirst()
                if (conv != null) {
                    // When the edited message is the conversation's preview, lastMessage is set
                    // again to the same row.
                    if (conv.lastMessage?.id == msg.id) {
                        conv.lastMessage = msg
                    }
                }
            }
        } }
    }

    fun markRead(msgId: String?) {
        if (msgId.isNullOrBlank()) {
            return
        }
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            // Mark the message and all earlier unread ones of the conversation as read
            val msg = realm.where(DataMessage::class.java).equalTo("id", msgId).findFirst()
            if (msg != null) {
                msg.isRead = true
                realm.insertOrUpdate(msg)
                // A null actionTime falls back to the current time. Messages later than this one
                // stay unread.
                val actionT = msg.actionTime ?: System.currentTimeMillis()
                realm.where(DataMessage::class.java)
                    .equalTo("conversationId", msg.conversationId)
                    .and().lessThanOrEqualTo("actionTime", actionT).and()
                    .equalTo("isRead", false)
                    .findAll().setValue("isRead", true)
            }
        } }
    }

    /**
     * The message is edited as a detached copy and written back whole with insertOrUpdate. Null
     * requests and blank msgIds are ignored, and an action other than add or remove writes the
     * copy back unchanged.
     */
    fun updateReact(react: ReactRequest?) {
        if (react == null) {
            return
        }
        if (react.msgId.isNullOrBlank()) {
            return
        }
        Realm.getDefaultInstance().use { instance -> instance.executeTransactionAsync { realm ->
            val msg = realm.where(DataMessage::class.java).equalTo("id", react.msgId).findFirst()
            if (msg != null) {
                var msgCopy = realm.copyFromRealm(msg)
                val reactItem = ReactItem().apply {
                    reactId = react.reactId
                    userId = react.actionUserId
                    name = react.actionUserName
                }
                if (react.action == "add") {
                    // isExists holds an existing item from the same user with the same reactId, or
                    // null when there is none.
                    val isExists = if (msgCopy.reacts != null &&
                        msgCopy.reacts?.reactItem != null &&
                        msgCopy.reacts?.reactItem?.isNotEmpty()!!) {
                        msgCopy.reacts?.reactItem?.firstOrNull {
                                item -> item.userId == react.actionUserId &&
                                item.reactId == react.reactId }
                    } else {
                        // This branch also runs when reacts exists but its list is empty; that
                        // reacts object is replaced by a fresh ReactResponse holding only the new
                        // item.
                        msgCopy.reacts = ReactResponse()
                        if (msgCopy.reacts?.reactItem == null) {
                            msgCopy.reacts?.reactItem = RealmList()
                        }
                        // add returns true, which becomes isExists. That keeps the check below
                        // from adding the item a second time.
                        msgCopy.reacts?.reactItem?.add(reactItem)
                    }
                    if (isExists == null) {
                        msgCopy.reacts?.reactItem?.add(reactItem)
                    }
                } else if (react.action == "remove") {
                    if (msgCopy.reacts != null &&
                        msgCopy.reacts?.reactItem != null &&
                        msgCopy.reacts?.reactItem?.isNotEmpty()!!) {
                        msgCopy.reacts?.reactItem?.removeIf {
                                // The lambda parameter shadows the outer react, so the match is
                                // against reactItem. Every item with the same reactId and userId is
                                // removed.
                                react -> react.reactId == reactItem.reactId &&
                                            react.userId == reactItem.userId
                        }
                    }
                }
                realm.insertOrUpdate(msgCopy)
            }

        } }
    }

    /**
     * When no message has msgId, a blank DataMessage() is emitted instead of an error, so callers
     * must check the emitted id.
     */
    fun getMessage(msgId: String?): Observable<DataMessage> {
        return Observable.create {
            Realm.getDefaultInstance().use { realm ->
                var msg = DataMessage()
                realm.executeTransaction {
                    val m: DataMessage? =
                        realm.where(DataMessage::class.java).equalTo("id", msgId).findFirst()
                    if (m != null) {
                        msg = realm.copyFromRealm(m)
                    }
                }
                it.onNext(msg)
            }
        }
    }

    /**
     * Emits every unread message of the conversation, newest first, with no limit.
     */
    fun getAllUnread(convId: String): Observable<List<DataMessage>> {
        return Observable.create {
            Realm.getDefaultInstance().use {realm ->
                val messages = arrayListOf<DataMessage>()
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", convId)
                    msgQuery.equalTo("isRead", false)
                    msgQuery.sort("actionTime", Sort.DESCENDING)
                    messages.addAll(realm.copyFromRealm(msgQuery.findAll()))
                }
                it.onNext(messages)
            }
        }
    }

    /**
     * Runs synchronously and returns detached messages. from is the upper bound and to the lower:
     * from 2000 and to 1000 give the messages stamped 1000 to 2000, while from below to matches
     * nothing. A blank convId or a null bound returns an empty list.
     */
    fun getMessageBetweenTime(convId: String?, from: Long?, to: Long?): List<DataMessage> {
        val messages = arrayListOf<DataMessage>()
        if (convId.isNullOrBlank() || from == null || to == null) {
            return messages
        }
        Realm.getDefaultInstance().use { instance -> instance.executeTransaction { realm ->
            val msgQuery = realm.where(DataMessage::class.java).equalTo("conversationId", convId)
            msgQuery.lessThanOrEqualTo("actionTime", from)
            msgQuery.greaterThanOrEqualTo("actionTime", to)
            msgQuery.sort("actionTime", Sort.DESCENDING)
            messages.addAll(realm.copyFromRealm(msgQuery.findAll()))
        } }
        return messages
    }

    /**
     * Emits the oldest message of the conversation by actionTime, or a blank DataMessage() when it
     * has none. msg is created once per call of this method, not once per subscription.
     */
    fun getEarliestMessage(conversationId: String?): Observable<DataMessage> {
        var msg = DataMessage()
        return Observable.create {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                                    .equalTo("conversationId", conversationId)
                                    .sort("actionTime", Sort.ASCENDING)
                                    .findFirst()
                    if (msgQuery != null) {
                        msg = realm.copyFromRealm(msgQuery)
                    }
                }
            }
            it.onNext(msg)
        }
    }

    /**
     * Matches messages whose contentType.type equals any entry of msgType. or() is placed between
     * entries but not after the last one, so ["a","b","c"] becomes a OR b OR c inside one group.
     * Results are newest first.
     */
    fun getMessageByContentType(conversationId: String?, msgType: Array<String>, actionTime: Long?, limit: Long = 30): Observable<List<DataMessage>> {
        return Observable.create {
            val messages = arrayListOf<DataMessage>()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", conversationId)
                    msgQuery.beginGroup()
                    msgType.forEachIndexed { index, type ->
                        msgQuery.equalTo("contentType.type", type)
                        if (index < msgType.size - 1) {
                            msgQuery.or()
                        }
                    }
                    msgQuery.endGroup()
                    msgQuery.sort("actionTime", Sort.DESCENDING)
                    val result = msgQuery
                        ?.findAll()
                    if (msgQuery != null) {
                        messages.addAll(realm.copyFromRealm(result))
                    }
                }
                it.onNext(messages)
            }
        }
    }

    /**
     * Matches text and reply messages where at least one mentions.realmItem entry has the current
     * user's userId; a condition on a linked list matches when any of its elements matches.
     */
    fun getMentionMessage(conversationId: String?, actionTime: Long?, limit: Long = 30): Observable<List<DataMessage>> {
        return Observable.create {
            val messages = arrayListOf<DataMessage>()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", conversationId)
                        .beginGroup()
                            .equalTo("contentType.type", "snapble/text")
                            .or().equalTo("contentType.type", "snapble/reply")
                        .endGroup()
                        .isNotNull("mentions")
                        .equalTo("mentions.realmItem.userId", AppConstants.currentUserUUID)
                        .sort("actionTime", Sort.DESCENDING)
                    val result = msgQuery
                        ?.findAll()
                    if (msgQuery != null) {
                        messages.addAll(realm.copyFromRealm(result))
                    }
                }
                it.onNext(messages)
            }
        }
    }

    fun getLinksMessage(conversationId: String?, actionTime: Long?, limit: Long = 30): Observable<List<DataMessage>> {
        return Observable.create {
            val messages = arrayListOf<DataMessage>()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", conversationId)
                        .beginGroup()
                            .equalTo("contentType.type", "snapble/text").or().equalTo("contentType.type", "snapble/reply")
                        .endGroup()
                        .beginGroup()
                            .contains("body", "http://").or().contains("body", "https://")
                        .endGroup()
                        .sort("actionTime", Sort.DESCENDING)
                    val result = msgQuery
                        ?.findAll()
                    if (msgQuery != null) {
                        messages.addAll(realm.copyFromRealm(result))
                    }
                }
                it.onNext(messages)
            }
        }
    }

    /**
     * A word-prefix search: the body either starts with text or contains a space followed by text,
     * ignoring case. For text "cat", "Cat food" and "my category" match, but "bobcat" does not.
     */
    fun findMessageByBody(localConvId: String?, text: String?): Observable<List<DataMessage>> {
        return Observable.create {
            val messages = arrayListOf<DataMessage>()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .equalTo("conversationId", localConvId)
                        .beginGroup()
                            .equalTo("contentType.type", "snapble/text").or().equalTo("contentType.type", "snapble/reply")
                        .endGroup()
                        .beginGroup()
                            .beginsWith("body", text, Case.INSENSITIVE)
                            .or().contains("body", " $text", Case.INSENSITIVE)
                        .endGroup()
                        .sort("actionTime", Sort.DESCENDING)
                    val result = msgQuery
                        ?.findAll()
                    if (msgQuery != null) {
                        messages.addAll(realm.copyFromRealm(result))
                    }
                }
                it.onNext(messages)
            }
        }
    }

    /**
     * Runs the same word-prefix search across all conversations and returns the 20 newest matches.
     * Each match gets a detached copy of its Conversation as conversationData; a message whose
     * conversation is not found is still returned, without that data.
     */
    fun findMessageWithConByBody(text: String, time: Long? = null): Observable<List<DataMessage>> {
        return Observable.create {
            val messages = arrayListOf<DataMessage>()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val msgQuery = realm.where(DataMessage::class.java)
                        .beginGroup()
                            .equalTo("contentType.type", "snapble/text").or().equalTo("contentType.type", "snapble/reply")
                        .endGroup()
                        .beginGroup()
                            .beginsWith("body", text, Case.INSENSITIVE).or().contains("body", " $text", Case.INSENSITIVE)
                        .endGroup()
                        .sort("actionTime", Sort.DESCENDING)
                        .limit(20)
                    // Only a positive time narrows the search, and then only to messages strictly
                    // older than it; null or 0 searches from the newest message.
                    if (time != null && time > 0) {
                        msgQuery.lessThan("actionTime", time)
                    }
                    val result = msgQuery
                        ?.findAll()
                    var msgs: MutableList<DataMessage> = mutableListOf()
                    if (msgQuery != null) {
                        msgs = realm.copyFromRealm(result)
                    }
                    msgs.forEach {
                        val conv = realm.where(Conversation::class.java).equalTo("localId", it.conversationId).findFirst()
                        if (conv != null) {
                            it.conversationData = realm.copyFromRealm(conv)
                        }
                    }
                    messages.addAll(msgs)
                }
                it.onNext(messages)
            }
        }
    }

    /**
     * Each message's conversation is found with the same peer-JID rule as
     * insertOrUpdateMessage(DataMessage), but isRead is not changed. The caller's message objects
     * get conversationData and are emitted; messages with no matching Conversation are dropped.
     * The result list is created once per call of this method.
     */
    fun getConversationFromMessages(messages: List<DataMessage>): Observable<List<DataMessage>> {
        val result = mutableListOf<DataMessage>()
        return Observable.create {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    messages.forEach { msg ->
                        val convJId = if (!msg.from.isNullOrBlank()) {
                            if (AppConstants.currentUserUUID != XmppStringUtils.parseLocalpart(msg.from ?: "")) {
                                XmppStringUtils.parseBareJid(msg.from ?: "")
                            } else {
                                XmppStringUtils.parseBareJid(msg.to ?: "")
                            }
                        } else {
                            XmppStringUtils.parseBareJid(msg.to ?: "")
                        }
                        val conv = realm.where(Conversation::class.java).equalTo("localId", convJId)
                            .findFirst()

                        if (conv != null) {
                            msg.conversationData = realm.copyFromRealm(conv)
                            result.add(msg)
                        }
                    }
                }
                it.onNext(result)
            }
        }
    }

    /**
     * Counts unread messages across all conversations, not just one.
     */
    fun getUnreadMessageCount(): Observable<Long> {
        var unread = 0L
        return Observable.create {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    unread = realm.where(DataMessage::class.java)
                        .equalTo("isRead", false)
                        .count()
                }
                it.onNext(unread)
            }
        }
    }
}
