/*
 * Runs one XMPP client session on Smack. connect() opens and logs in a TCP connection stored in
 * the companion, then attaches listeners for one-to-one chat, raw stanzas, roster presence,
 * delivery receipts and group rooms. Incoming traffic is parsed into DataMessage objects,
 * persisted or forwarded, and republished as local broadcasts. Outgoing requests arrive the other
 * way, as local broadcasts caught by a receiver that connect() registers and disconnect() removes.
 * Every other method reads the shared connection, so connect() must run first; history paging
 * keeps its cursor in lastId and isLoadMore, and delayed messages are buffered in listOfflineMsg
 * while isFirstOnline is true.
 */
package app.deli.com.snapble.services.xmpp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.action.ChatXmppState
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.extension.delete.RemoveMessageExtension
import app.deli.com.snapble.services.xmpp.model.ChatXmppNickName
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.MessageListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.chat2.Chat
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.roster.PresenceEventListener
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.roster.RosterListener
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.blocking.BlockingCommandManager
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.mam.element.MamElements
import org.jivesoftware.smackx.muc.HostedRoom
import org.jivesoftware.smackx.muc.MUCRole
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.muc.ParticipantStatusListener
import org.jivesoftware.smackx.muc.UserStatusListener
import org.jivesoftware.smackx.muc.packet.GroupChatInvitation
import org.jivesoftware.smackx.muc.packet.MUCUser
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager
import org.jivesoftware.smackx.time.EntityTimeManager
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.DomainBareJid
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.FullJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.impl.LocalDomainAndResourcepartJid
import org.jxmpp.jid.parts.Resourcepart
import org.jxmpp.util.XmppStringUtils

/**
 * Registers itself with Smack in several roles: as connection listener, as asynchronous stanza
 * listener for all traffic, and as message and user-status listener on each joined room. jid and
 * password may be null or blank here; connect() then falls back to AppConstants.
 */
class SnapleXmppConnection(context: Context, private var jid: String?, private var password: String?) :
        ConnectionListener, StanzaListener, MessageListener, UserStatusListener, ParticipantStatusListener {

    companion object {
        /**
         * Held in the companion so any instance reads the same connection; only this class assigns
         * it. connect() replaces it each time it runs and disconnect() clears it.
         */
        var connection: XMPPTCPConnection? = null
            private set
        private val TAG = SnapleXmppConnection::class.java.name
    }

    /**
     * Used as the TCP host, and the same literal is the XMPP domain in connect(); 5222 is the
     * standard XMPP client-to-server port.
     */
    private val HOST = "messenger.example"
    private val PORT = 5222
    /**
     * The application context is stored, so the instance keeps no reference to the context passed
     * to the constructor; it is used for every local broadcast and for the receiver registration.
     */
    private val mContext: Context = context.applicationContext
    private var uiThreadMessageReceiver: BroadcastReceiver? = null

    /**
     * MAM paging cursor: the result id that getArchivedMessages saves after a full page, or null
     * when no further page is expected.
     */
    private var lastId: String? = null
    private var currentFromJid: String? = null
    /**
     * Gate for history paging: getArchivedMessages returns null while it is false; it is reset to
     * true by each history request and by leaving a conversation.
     */
    private var isLoadMore: Boolean = true

    /**
     * Filled from Smack listener threads and read by the timer started in connect(), so every
     * access is wrapped in synchronized(listOfflineMsg).
     */
    private val listOfflineMsg: ArrayList<DataMessage> = arrayListOf()
    /**
     * Set true by connected(), set false when the offline batch is emitted or the connection
     * closes; delayed messages are only buffered while it is true.
     */
    private var isFirstOnline: Boolean = false

    init {
        Log.d(TAG, "SnapleConnection constructor called.")
    }

    /**
     * Values written into SnapleXmppConnectService.sConnectionState by the listener callbacks;
     * only CONNECTED and DISCONNECTED are assigned in this class.
     */
    enum class ConnectionState {
        CONNECTED, AUTHENTICATED, CONNECTING, DISCONNECTING, DISCONNECTED,
    }

    enum class LoggedInState {
        LOGGED_IN, LOGGED_OUT,
    }

    /**
     * connect() and login() are synchronous Smack calls that block until the server answers, and
     * every later step assumes login succeeded.
     */
    fun connect() {
        // If either constructor credential is blank, both are replaced from AppConstants together,
        // so a usable jid paired with a blank password is overwritten as well; the method returns
        // with no connection if either is still blank.
        if (jid.isNullOrBlank() || password.isNullOrBlank()) {
            jid = AppConstants.currentJid
            password = AppConstants.currentCredentials
            if (jid.isNullOrBlank()) return
            if (password.isNullOrBlank()) return
        }

        // TLS is mandatory, stream compression is requested, and domain and host share the same
        // literal.
        val conf = XMPPTCPConnectionConfiguration.builder()
        conf.setXmppDomain("messenger.example")
        conf.setHost(HOST)
        conf.setPort(PORT)
        conf.setKeystorePath(null)
        conf.setSecurityMode(ConnectionConfiguration.SecurityMode.required)
        conf.setCompressionEnabled(true)

        // The request receiver is registered before connecting, so it stays registered even when
        // connect or login fails below and the method returns early.
        setupUiThreadBroadCastMessageReceiver()
        connection = XMPPTCPConnection(conf.build())
        connection?.addConnectionListener(this)

        try {
            Log.d(TAG, "Calling connect")
            connection?.connect()
            // The converted jid serves both as login username and as resource part, so every
            // session of this user binds the same resource.
            connection?.login(SnapbleXmppUtil.getJid(jid!!), password, Resourcepart.from(SnapbleXmppUtil.getJid(jid!!)))
            Log.d(TAG, "Login called")
        } catch (e: Exception) {
            Log.d(TAG, "Error " + e.message)
            return
        }
        // A null filter lets every incoming stanza reach processStanza on Smack's async executor,
        // including stanzas that the chat, roster or room listeners also handle.
        connection?.addAsyncStanzaListener(this, null)

        val chatManager = ChatManager.getInstanceFor(connection)
        // One-to-one messages arrive here and in processStanza; processStanza only acts on bodied
        // messages carrying a replacement, so a plain chat message is broadcast once, through this
        // listener.
        chatManager.addIncomingListener { _, message, _ -> processXmppMessage(message) }

        // Turned on only after login has succeeded, so a failed first attempt is not retried
        // automatically.
        this.reconnectManager()

        val roster: Roster = Roster.getInstanceFor(connection)
        roster.addPresenceEventListener(object : PresenceEventListener {
            override fun presenceAvailable(address: FullJid?, availablePresence: Presence?) {
                Log.d(TAG, "presenceAvailable  $address")
                Log.d(TAG, "User is Available")
                // Three cases: the partner of the chat currently open gets a single-user ACTIVE
                // broadcast; this user's own jid (another session or this one) triggers nickname
                // IQ, rejoining of all hosted rooms and server time sync; anyone else is stored
                // and broadcast as a group member status.
                if (address != null && AppConstants.currentUUIDChat == SnapXmppUtilExt.convertSmackJidToJid(address.asBareJid())) {
                    processUserChangeStatus(ConstantsValue.UserStatus.ACTIVE.status)
                } else {
                    val addressJid = SnapbleXmppUtil.convertFullJidToJid(address)
                    if (addressJid != null && SnapbleXmppUtil.checkMySelfJid(addressJid)) {
                        // address is non-null here because addressJid was derived from it and
                        // passed the null check.
                        setNickName(address!!)
                        this@SnapleXmppConnection.reConnectMucChat()
                        this@SnapleXmppConnection.getServerTime()
                    } else {
                        address?.let {
                            processMultiUserChangeStatus(SnapbleXmppUtil.getJid(SnapXmppUtilExt.convertSmackJidToJid(it.asBareJid())), ConstantsValue.UserStatus.ACTIVE.status)
                        }
                    }

                }
            }

            override fun presenceUnavailable(address: FullJid?, presence: Presence?) {
                Log.d(TAG, "presenceUnavailable  $address")
                Log.d(TAG, "User is Unavailable")
                // Unlike presenceAvailable, the chat partner gets both the single-user and the
                // multi-user INACTIVE update, because the multi-user call below is not in an else
                // branch.
                if (address != null && AppConstants.currentUUIDChat == SnapXmppUtilExt.convertSmackJidToJid(address.asBareJid())) {
                    processUserChangeStatus(ConstantsValue.UserStatus.INACTIVE.status)
                }

                address?.let {
                    processMultiUserChangeStatus(SnapbleXmppUtil.getJid(SnapXmppUtilExt.convertSmackJidToJid(it.asBareJid())), ConstantsValue.UserStatus.INACTIVE.status)
                }
            }

            override fun presenceError(address: Jid?, errorPresence: Presence?) {
                Log.d(TAG, "User is Error")
            }

            override fun presenceSubscribed(address: BareJid?, subscribedPresence: Presence?) {
                Log.d(TAG, "presenceSubscribed  $address")
            }

            override fun presenceUnsubscribed(address: BareJid?, unsubscribedPresence: Presence?) {
                Log.d(TAG, "presenceUnsubscribed  $address")
            }
        })
        // Subscription requests are handled manually
        roster.subscriptionMode = Roster.SubscriptionMode.manual
        // Every roster entry the server reports as updated is answered with a subscribed presence,
        // which grants that contact access to this user's presence.
        roster.addRosterListener(object : RosterListener {
            override fun entriesUpdated(addresses: MutableCollection<Jid>?) {
                if (addresses != null) {
                    for (a in addresses) {
                        this@SnapleXmppConnection.sendSubscribed(a)
                    }
                }
            }

            override fun presenceChanged(presence: Presence?) {}
            override fun entriesAdded(addresses: MutableCollection<Jid>?) {}
            override fun entriesDeleted(addresses: MutableCollection<Jid>?) {}
        })
        // XEP-0184: Message Delivery Receipts
        val deliveryReceiptManager = DeliveryReceiptManager.getInstanceFor(connection)
        // always makes Smack answer every incoming receipt request; autoAddDeliveryReceiptRequests
        // adds a request to outgoing messages, and each returned receipt marks the stored message
        // with that id RECEIVED and notifies the UI.
        deliveryReceiptManager.autoReceiptMode = DeliveryReceiptManager.AutoReceiptMode.always
        deliveryReceiptManager.autoAddDeliveryReceiptRequests()
        deliveryReceiptManager.addReceiptReceivedListener { _, _, id, stanza ->
            Log.d(TAG, stanza?.toXML().toString())
            MsgRealmDb.updateMessageState(id, ChatDefines.ChatMessageState.RECEIVED)
            SnapXmppUtilExt.notifyMessageStatus(mContext, id, ChatDefines.ChatMessageState.RECEIVED)
        }
        // Enable auto join room chat
        MultiUserChatManager.getInstanceFor(connection).setAutoJoinOnReconnect(true)

        // Gives the server a three-second window after login to deliver stored messages; then the
        // buffer is sorted by actionTime descending and distinct keeps the first, i.e. newest,
        // message per conversationId. Example: A(conv1, t=5), B(conv1, t=9), C(conv2, t=7) sorts
        // to B, C, A and emits [B, C].
        Observable.timer(3, TimeUnit.SECONDS).flatMap {
            // Newest first
            synchronized(listOfflineMsg) {
                listOfflineMsg.sortByDescending { it.actionTime }
                // Emitting a copy lets the stream iterate outside the lock while Smack threads may
                // still append to the original list.
                Observable.fromIterable(ArrayList(listOfflineMsg))
            }
        }.distinct { it.conversationId }.toList().observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    isFirstOnline = false
                    // Runs on the main thread after observeOn; the flag was cleared first so no
                    // later delayed message is buffered.
                    Log.d(TAG, "Offline :: ${list.size}")
                    val intent = Intent("XMPP_ACTION_RECEIVE_OFFLINE")
                    val listTmp: ArrayList<DataMessage> = arrayListOf()
                    listTmp.addAll(list)
                    intent.putParcelableArrayListExtra("XMPP_ACTION_RECEIVE_DATA", listTmp)
                    SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
                }
    }

    /**
     * setEnabledPerDefault affects managers created for future connections, while
     * enableAutomaticReconnection applies to the current one.
     */
    private fun reconnectManager() {
        try {
            //Enable Auto Reconnection Manager
            val reconnectionManager = ReconnectionManager.getInstanceFor(connection)
            ReconnectionManager.setEnabledPerDefault(true)
            reconnectionManager.enableAutomaticReconnection()
        } catch (e: IllegalStateException) {
            // On IllegalStateException the whole connect sequence runs again, building and logging
            // in a new connection.
            this.connect()
        }
    }

    /**
     * Single-user status for the conversation open in the UI; the extra is the integer code from
     * ConstantsValue.UserStatus.
     */
    private fun processUserChangeStatus(status: Int) {
        val intent = Intent("RECEIVED_USER_ACTIVITY")
        intent.putExtra("XMPP_ACTION_SEND_METHOD", "RECEIVED_USER_ACTIVITY")
        intent.putExtra("XMPP_ACTION_RECEIVE_DATA", status)
        SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
    }

    /**
     * Persists the status in ConvRealmDb before broadcasting, so receivers reading the database
     * see the new value; the extra is a string list of [jid, status].
     */
    private fun processMultiUserChangeStatus(jid: String, status: Int) {
        val intent = Intent("RECEIVED_MULTI_USER_ACTIVITY")
        intent.putExtra("XMPP_ACTION_SEND_METHOD", "RECEIVED_MULTI_USER_ACTIVITY")
        intent.putStringArrayListExtra("XMPP_ACTION_RECEIVE_DATA", arrayListOf(jid, status.toString()))
        ConvRealmDb.updateMultiUserStatus(jid, status)
        SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
    }

    /**
     * Turns XEP-0085 chat-state extensions into UI broadcasts: only composing and active produce
     * an intent, so paused, inactive and gone are dropped. The typing display name comes from the
     * name attribute of a custom header extension when one is present, otherwise it is sent as
     * null.
     */
    private fun processChangeState(message: Message?) {
        var key: Intent? = null
        val ex = message?.getExtension("http://jabber.org/protocol/chatstates")

        if (message != null && ex != null) {
            val contactJid = SnapXmppUtilExt.getContactJid(message.from?.toString())
            var formTyping: String? = null

            if (message.getExtension(XmppConstant.Header.XMLNS) != null && message.getExtension(XmppConstant.Header.XMLNS).elementName == XmppConstant.Header.HEADER) {
                val st: StandardExtensionElement = message.getExtension(XmppConstant.Header.XMLNS) as StandardExtensionElement
                formTyping = st.attributes[XmppConstant.Header.NAME]
            }

            when (ex.elementName) {
                "composing" -> key = Intent("RECEIVED_COMPOSING")
                "active" -> key = Intent("RECEIVED_ACTIVE")
            }

            if (key != null) {
                key.putExtra("XMPP_FROM_JID", contactJid)
                key.putExtra("XMPP_FORM_NAME", formTyping)
                SnapbleXmppUtil.sendLocalBroadcast(mContext, key)
            }
        }
    }

    /**
     * Parses the raw XML into a DataMessage, stamps both times with the local clock, derives the
     * conversation id, optionally buffers delayed copies, updates the last message and broadcasts
     * RECEIVED_NEW_MSG.
     */
    private fun processXmppMessage(message: Message?) {
        if (message == null) return
        Log.d(TAG, "XML message: ${message.toXML()}")

        val contactJid = SnapXmppUtilExt.getContactJid(message.from?.toString())

        val key = Intent("RECEIVED_NEW_MSG")
        val msg = SnapbleXmppUtil.toMessageObject(message.toXML().toString())

        msg?.dateCreated = DateKUtils.generateDateCreateAt()
        msg?.actionTime = DateKUtils.generateDateCreateAt()
        if (msg != null) {
            // Picks the other party's bare jid: if from is set and its local part is not the
            // current user, the sender is the conversation; otherwise the recipient is. Example:
            // from "u1@d/r" with current user u2 gives "u1@d"; from "u2@d/r" to "u1@d" also gives
            // "u1@d".
            msg.conversationId = XmppStringUtils.parseBareJid(if (!msg.from.isNullOrBlank() && AppConstants.currentUserUUID != XmppStringUtils.parseLocalpart(msg.from ?: "")) {
                msg.from ?: ""
            } else {
                msg.to ?: ""
            })
        }

        // Messages from ignored contacts are parsed but never stored or broadcast.
        if (AppConstants.ignoreChatUser.containsKey(contactJid)) return

        // A delay element marks a message stored by the server while offline; its stamp replaces
        // the local timestamps so ordering reflects the original send time, and it is buffered
        // only inside the post-login window.
        if (message.hasExtension(DelayInformation::class.java) && msg != null) {
            // Offline message
            Log.d(TAG, "Add offline")
            msg.dateCreated = message.getExtension(DelayInformation::class.java).stamp.time
            msg.actionTime = message.getExtension(DelayInformation::class.java).stamp.time
            if (isFirstOnline) {
                synchronized(listOfflineMsg) {
                    listOfflineMsg.add(msg)
                }
            }
        }

        // Update last message
        ChatUtils.updateLastMessage(msg)

        key.putExtra("XMPP_ACTION_SEND_METHOD", "RECEIVED_NEW_MSG")
        key.putExtra("XMPP_FROM_JID", contactJid)
        key.putExtra("XMPP_ACTION_RECEIVE_DATA", msg as Parcelable?)
        SnapbleXmppUtil.sendLocalBroadcast(mContext, key)

        msg?.msgState = ChatDefines.ChatMessageState.RECEIVED
    }

    /**
     * Variant for messages already parsed by processStanza: local timestamps only fill fields that
     * are still null, and the state is set to RECEIVED before the broadcast rather than after.
     */
    private fun processXmppMessage(message: DataMessage?) {
        if (message == null) return
        val contactJid = SnapXmppUtilExt.getContactJid(message.from)
        val key = Intent("RECEIVED_NEW_MSG")

        if (AppConstants.ignoreChatUser.containsKey(contactJid)) return

        if (message.dateCreated == null) {
            message.dateCreated = DateKUtils.generateDateCreateAt()
        }

        if (message.actionTime == null) {
            message.actionTime = DateKUtils.generateDateCreateAt()
        }

        message.msgState = ChatDefines.ChatMessageState.RECEIVED
        // Update last message
        ChatUtils.updateLastMessage(message)

        key.putExtra("XMPP_ACTION_SEND_METHOD", "RECEIVED_NEW_MSG")
        key.putExtra("XMPP_FROM_JID", contactJid)
        key.putExtra("XMPP_ACTION_RECEIVE_DATA", message as Parcelable)
        SnapbleXmppUtil.sendLocalBroadcast(mContext, key)
    }

    /**
     * The MAM result may be null when paging is exhausted or the query failed; converting it is
     * left to SnapXmppUtilExt.processHistoryData.
     */
    private fun sendReceiveHistoryMessage(result: MamManager.MamQuery?) {
        val intent = Intent("RECEIVED_HISTORY_MSG")
        intent.putExtra("XMPP_ACTION_SEND_METHOD", "RECEIVED_HISTORY_MSG")
        intent.putParcelableArrayListExtra("XMPP_ACTION_RECEIVE_DATA", SnapXmppUtilExt.processHistoryData(result))
        SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
    }

    /**
     * Receives UI requests as local broadcasts; the intent action selects the operation, and for
     * XMPP_ACTION_SEND the XMPP_ACTION_SEND_METHOD extra selects it instead.
     */
    private fun setupUiThreadBroadCastMessageReceiver() {
        uiThreadMessageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Read once for every action; the ones that use it treat it as the target contact
                // or room jid.
                val toJid = intent.getStringExtra("XMPP_TO_JID")

                when (intent.action) {
                    "APPROVE" -> sendApprove(SnapbleXmppUtil.createSmackJid(toJid))

                    "SUBSCRIBE" -> sendSubscribe(SnapbleXmppUtil.createSmackJid(toJid))

                    "UNSUBSCRIBED" -> senUnSubscribed(SnapbleXmppUtil.createSmackJid(toJid))

                    "EXTENSION" -> sendExtend(
                            toJid,
                            intent.getParcelableExtra("EXTENSION"),
                            intent.getStringExtra("XMPP_BODY"))

                    "EXTENSION_MULTI" -> sendMultiExtend(
                            toJid,
                            intent.getParcelableArrayListExtra("EXTENSION_MULTI"),
                            intent.getStringExtra("XMPP_BODY"),
                            intent.getStringExtra("RECEIPT_ID"))

                    "REQUEST_ROLE_MUC" -> {
                        // Both calls may join the room first if it is not joined, and each sends
                        // its own broadcast.
                        sendRole(intent.getStringExtra("MUC_ROOM_ID"))
                        sendRoomOwners(intent.getStringExtra("MUC_ROOM_ID"))
                    }

                    "REQUEST_OFFLINE" -> getLastActivity(intent.getStringExtra("XMPP_TO_JID"))

                    "REQUEST_XMPP_CHECK_ROOM" -> checkRoomChat(intent.getStringArrayListExtra("LIST_ROOM_JID") as ArrayList<String>)

                    "XMPP_ACTION_SEND" -> {
                        when (intent.getStringExtra("XMPP_ACTION_SEND_METHOD")) {

                            "XMPP_SEND_BLOCK_ID" -> blockId(toJid)

                            "XMPP_CHECK_BLOCK_ID" -> SnapbleXmppUtil.sendXmppReceiveBlockId(context, checkBlockId(toJid) >= 0)

                            "GET_HISTORY_MESSAGE" -> {
                                // The paging gate is reopened for every request; the archive query
                                // blocks on the network, so it runs on the io scheduler, and the
                                // result is posted to the main looper after 200 ms. data[0] is
                                // parsed as an epoch-millisecond upper bound and lastId continues
                                // from the previous page.
                                isLoadMore = true
                                val data = intent.getStringArrayExtra("XMPP_ACTION_SEND_METHOD_DATA")
                                Schedulers.io().scheduleDirect {
                                    val result = getArchivedMessages(SnapbleXmppUtil.createSmackJid(toJid), 30, data?.get(0)?.toLong(), lastId)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        sendReceiveHistoryMessage(result)
                                    }, 200)
                                }
                            }

                            "ACTION_JOIN_CONVERSATION" -> connectRoom(toJid)

                            "ACTION_LEAVE_CONVERSATION" -> {
                                // Clears paging state so the next conversation starts again from
                                // its newest page.
                                this@SnapleXmppConnection.isLoadMore = true
                                this@SnapleXmppConnection.lastId = null
                                this@SnapleXmppConnection.currentFromJid = null
                            }
                        }
                    }
                }
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("EXTENSION_MULTI")
        intentFilter.addAction("XMPP_BODY")
        intentFilter.addAction("EXTENSION")
        intentFilter.addAction("APPROVE")
        intentFilter.addAction("SUBSCRIBE")
        intentFilter.addAction("UNSUBSCRIBED")
        intentFilter.addAction("XMPP_ACTION_SEND")
        intentFilter.addAction("REQUEST_ROLE_MUC")
        intentFilter.addAction("REQUEST_XMPP_CHECK_ROOM")
        intentFilter.addAction("REQUEST_OFFLINE")

        // Registered with the application-wide LocalBroadcastManager, so it keeps receiving until
        // disconnect() unregisters it.
        uiThreadMessageReceiver?.let {
            LocalBroadcastManager.getInstance(mContext)
                    .registerReceiver(it, intentFilter)
        }
    }

    /**
     * Looks up the contact's last activity through SnapXmppUtilExt on the current connection and
     * forwards the result as a broadcast.
     */
    private fun getLastActivity(jid: String?) {
        SnapbleXmppUtil.sendReceivedLastActivity(mContext, SnapXmppUtilExt.getUserLastActivity(connection, SnapbleXmppUtil.createSmackJid(jid)))
    }

    private fun blockId(jid: String?) {
        // Works as a toggle: an index below zero means not blocked, so the contact is blocked;
        // otherwise it is unblocked, and the new state is reported back to the UI.
        val idJid = this.checkBlockId(jid)
        val jids: MutableList<Jid> = ArrayList()
        // A null or unparseable jid leaves the list empty, and the block or unblock request is
        // still sent with it.
        if (jid != null) {
            SnapbleXmppUtil.createSmackJid(jid)?.let {
                jids.add(it)
            }
        }
        if (idJid < 0) {
            BlockingCommandManager.getInstanceFor(connection).blockContacts(jids)
            SnapbleXmppUtil.sendXmppReceiveBlockId(mContext, true)
        } else {
            BlockingCommandManager.getInstanceFor(connection).unblockContacts(jids)
            SnapbleXmppUtil.sendXmppReceiveBlockId(mContext, false)
        }
    }

    /**
     * connectRoom returns a non-blank value only when joining throws, so the collected list holds
     * the room jids that failed to join; a broadcast is sent only if at least one did. The joins
     * and the subscriber both run on the io scheduler.
     */
    private fun checkRoomChat(listRoomJid: ArrayList<String>) {
        Observable.just(listRoomJid).observeOn(Schedulers.io())
                .flatMap {
                    val listRoomJidValid = arrayListOf<String>()
                    for (roomJid in it) {
                        val nameRoom = this@SnapleXmppConnection.connectRoom(roomJid)
                        if (!nameRoom.isBlank()) {
                            listRoomJidValid.add(nameRoom)
                        }
                    }
                    Observable.just(listRoomJidValid)
                }.subscribe {
                    if (it.isNotEmpty()) {
                        val intent = Intent("RECEIVE_XMPP_CHECK_ROOM")
                        intent.setPackage(mContext.packageName)
                        intent.putStringArrayListExtra("LIST_ROOM_JID", it)
                        SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
                    }
                }
    }

    /**
     * Returns the position of toJid in the server block list, or -1 when it is absent, when toJid
     * is null, when the connection is not connected, or when any exception occurs.
     */
    private fun checkBlockId(toJid: String?): Int {
        var index = -1
        try {
            connection?.let {
                if (it.isConnected) {
                    val promote = toJid?.let { jid -> SnapbleXmppUtil.createSmackJid(jid) }
                    val blockedJidList: List<Jid> = BlockingCommandManager.getInstanceFor(it).blockList
                    for (i in blockedJidList.indices) {
                        if (promote == blockedJidList[i]) {
                            index = i
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is treated as not blocked
        }
        return index
    }

    /**
     * ChatManager keeps one instance per connection, so this returns the manager bound to the
     * current companion connection.
     */
    private fun getChatManger(): ChatManager = ChatManager.getInstanceFor(connection)

    /**
     * SnapbleXmppUtil.checkSendSingleChat decides whether the target is a contact or a room; the
     * two paths build the message with type chat or groupchat.
     */
    private fun sendExtend(toJid: String?, ex: SnapbleXmppExtension?, body: String?) {
        if (SnapbleXmppUtil.checkSendSingleChat(toJid)) {
            this.sendExtendSingle(toJid, ex, body)
        } else {
            this.sendExtendGroup(toJid, ex, body)
        }
    }

    private fun sendExtendSingle(toJid: String?, ex: SnapbleXmppExtension?, body: String?) {
        try {
            if (toJid.isNullOrBlank()) return

            val smackJid = SnapbleXmppUtil.createSmackJid(toJid)
            val chat: Chat = getChatManger().chatWith(smackJid)
            val message = Message(smackJid, Message.Type.chat)
            ex?.let {
                message.addExtension(it.toExtension())
            }
            body?.let {
                message.body = it
            }
            Log.d(TAG, getPresence(smackJid).toString())
            // Removal extensions are always sent; anything else goes out only if the recipient's
            // presence is available, otherwise it is dropped with no status notification.
            if (ex is RemoveMessageExtension) {
                Log.d(TAG, message.toXML().toString())
                chat.send(message)
            } else if (getPresence(smackJid).isAvailable) {
                Log.d(TAG, message.toXML().toString())
                chat.send(message)
            }

        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Same send rule as the single path, but the message goes through the room's MultiUserChat and
     * presence is looked up for the room jid.
     */
    private fun sendExtendGroup(toJid: String?, ex: SnapbleXmppExtension?, body: String?) {
        try {
            if (toJid.isNullOrBlank()) return
            val smackJid = SnapbleXmppUtil.createSmackJid(toJid)
            val message = Message(smackJid, Message.Type.groupchat)
            ex?.let {
                message.addExtension(it.toExtension())
            }
            body?.let {
                message.body = it
            }
            Log.d(TAG, message.toXML().toString())
            if (ex is RemoveMessageExtension) {
                MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(smackJid).sendMessage(message)
            } else if (getPresence(smackJid).isAvailable) {
                MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(smackJid).sendMessage(message)
            }
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Jids outside the literal domain are treated as always available. A null jid also lands here,
     * since Kotlin's toString on null yields "null", which lacks the domain substring; otherwise
     * the roster's view of presence is returned.
     */
    private fun getPresence(jid: EntityBareJid?): Presence {
        return if (!jid.toString().contains("@messenger.example")) {
            Presence(Presence.Type.available)
        } else {
            Roster.getInstanceFor(connection).getPresence(jid)
        }
    }

    /**
     * receipt is the local message id that SENT or FAIL notifications refer to.
     */
    private fun sendMultiExtend(toJid: String?, exs: ArrayList<SnapbleXmppExtension>?, body: String?, receipt: String?) {
        if (SnapbleXmppUtil.checkSendSingleChat(toJid)) {
            this.sendMultiExtendSingle(toJid, exs, body, receipt)
        } else {
            this.sendMultiExtendGroup(toJid, exs, body, receipt)
        }
    }

    private fun sendMultiExtendSingle(toJid: String?, exs: ArrayList<SnapbleXmppExtension>?, body: String?, receipt: String?) {
        val smackJid = SnapbleXmppUtil.createSmackJid(toJid)
        // Missing target, empty extension list, missing receipt id or an unparseable jid all
        // report FAIL for that receipt id without contacting the server.
        if (toJid.isNullOrBlank() || exs.isNullOrEmpty() || receipt.isNullOrBlank() || smackJid == null) {
            SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.FAIL)
            return
        }
        val chat = getChatManger().chatWith(smackJid)
        try {
            val message = SnapXmppUtilExt.createXmppMessage(smackJid, exs, body, receipt, Message.Type.chat).build()
            chat.send(message)
            // Only messages with text update the conversation's last message; the stored copy is
            // rebuilt by parsing the sent XML.
            if (!body.isNullOrBlank()) {
                ChatUtils.updateLastMessage(SnapbleXmppUtil.toMessageObject(message.toXML().toString()))
            }
            SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.SENT)
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
            Log.d(TAG, "NotConnectedException${e.message}")
            SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.FAIL)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Log.d(TAG, "InterruptedException${e.message}")
            SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.FAIL)
        }
    }

    private fun sendMultiExtendGroup(toJid: String?, exs: ArrayList<SnapbleXmppExtension>?, body: String?, receipt: String?) {
        try {
            val smackJid = SnapbleXmppUtil.createSmackJid(toJid)
            // Validated inside the try, unlike the single path, so a failure here is also reported
            // through the FAIL notification.
            if (toJid.isNullOrBlank() || exs.isNullOrEmpty() || receipt.isNullOrBlank() || smackJid == null) {
                SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.FAIL)
                return
            }

            val builder = SnapXmppUtilExt.createXmppMessage(smackJid, exs, body, receipt, Message.Type.groupchat)
            // The builder is passed to sendMessage and then built again for logging and for the
            // last-message copy.
            MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(smackJid).sendMessage(builder)
            Log.d(TAG, "Message Group ::${builder.build().toXML()}")
            if (!body.isNullOrEmpty()) {
                ChatUtils.updateLastMessage(SnapbleXmppUtil.toMessageObject(builder.build().toXML().toString()))
            }
            // Chat-state messages, such as typing notices, get no SENT notification because they
            // have no local message to update.
            if (checkSendProcessMessageStatus(exs)) {
                SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.SENT)
            }
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
            Log.d(TAG, "NotConnectedException${e.message}")
            SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.FAIL)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Log.d(TAG, "InterruptedException${e.message}")
            SnapXmppUtilExt.notifyMessageStatus(mContext, receipt, ChatDefines.ChatMessageState.FAIL)
        }
    }

    /**
     * Returns false as soon as any extension is a ChatXmppState; a null or empty list yields true.
     */
    private fun checkSendProcessMessageStatus(exs: ArrayList<SnapbleXmppExtension>?): Boolean {
        exs?.let {
            for (ex in exs) {
                if (ex is ChatXmppState) {
                    return false
                }
            }
        }
        return true
    }

    private fun sendSubscribe(toJid: Jid?) {
        val presence = Presence(toJid, Presence.Type.subscribe)
        connection?.sendStanza(presence)
    }

    private fun sendSubscribed(toJid: Jid?) {
        val presence = Presence(toJid, Presence.Type.subscribed)
        connection?.sendStanza(presence)
    }

    /**
     * Accepts the contact's subscription and asks for one in return, so presence can flow both
     * ways once the contact approves.
     */
    private fun sendApprove(toJid: Jid?) {
        sendSubscribed(toJid)
        sendSubscribe(toJid)
    }

    private fun senUnSubscribed(toJid: Jid?) {
        val presence = Presence(toJid, Presence.Type.unsubscribed)
        connection?.sendStanza(presence)
    }

    /**
     * Sends a ChatXmppNickName IQ built from the full jid; presenceAvailable calls it when this
     * user's own presence arrives.
     */
    private fun setNickName(fullJid: FullJid) {
        val iq = ChatXmppNickName(fullJid).toIq()
        connection?.sendStanza(iq)
    }

    /**
     * Rejoins every room hosted on the first MUC service, with the current user id as nickname and
     * no history replay. Removing the user-status listener before adding it keeps this instance
     * registered at most once per room; a failing room is logged and the loop continues.
     */
    private fun reConnectMucChat() {
        try {
            val mgr = MultiUserChatManager.getInstanceFor(connection)
            val hostService = this.getRoomByDomain(mgr)

            for (host in hostService) {
                try {
                    val muc = mgr.getMultiUserChat(host.key)
                    muc.join(muc.getEnterConfigurationBuilder(Resourcepart.from(AppConstants.currentUserUUID)).requestNoHistory().build())
                    muc.addMessageListener(this)
                    muc.removeUserStatusListener(this)
                    muc.addUserStatusListener(this)
                } catch (e: Exception) {
                    Log.d(TAG, "${e.message ?: ""}:: error Room :: ${host.key}")
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "${e.message ?: ""}")
        }
    }

    /**
     * Uses only the first advertised MUC service; an empty service list throws, which
     * reConnectMucChat catches and logs.
     */
    private fun getRoomByDomain(manager: MultiUserChatManager): Map<EntityBareJid, HostedRoom> {
        return manager.getRoomsHostedBy(manager.mucServiceDomains[0] as DomainBareJid)
    }

    // Returns the room jid when joining fails, otherwise an empty string
    private fun connectRoom(roomMuc: String?): String {
        // Starts empty and becomes the room jid only in the catch block; a null roomMuc that fails
        // also yields an empty string.
        var error: String? = ""
        try {
            val room = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(JidCreate.entityBareFrom(roomMuc))

            // Joining blocks until the room answers; requestNoHistory stops the room from
            // replaying past messages into processMessage.
            room.join(room.getEnterConfigurationBuilder(Resourcepart.from(AppConstants.currentUserUUID)).requestNoHistory().build())

            room.addMessageListener(this)
            room.removeUserStatusListener(this)
            room.addUserStatusListener(this)

            Log.d(TAG, "Connect room success $roomMuc")
        } catch (e: Exception) {
            Log.d(TAG, "${e.message ?: ""}:: error Room :: $roomMuc")
            error = roomMuc
        }
        return error ?: ""
    }

    /**
     * Called through the user-status listener when this user is removed from a joined room; the
     * room's bare jid is taken from the presence sender, and "null" is broadcast if the presence
     * or its sender is missing.
     */
    override fun removed(mucUser: MUCUser?, presence: Presence?) {
        Log.d(TAG, "Remove $mucUser")
        sendRemovedRoom(presence?.from?.asBareJid().toString())
        super.removed(mucUser, presence)
    }

    private fun sendRole(roomMuc: String?) {
        val intent = Intent("RECEIVED_ROLE_MUC")
        // MUCRole is an enum, so it travels as a Serializable extra.
        intent.putExtra("ROLE", getRole(roomMuc) as Serializable)
        SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
    }

    private fun sendRoomOwners(roomMuc: String?) {
        val intent = Intent("RECEIVED_OWNER_ROOM")
        intent.putStringArrayListExtra("OWNER_ROOM", getRoomOwners(roomMuc))
        SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
    }

    /**
     * Joins the room if needed and collects owner jids as strings; on any exception the list
     * collected so far, possibly empty, is broadcast.
     */
    private fun getRoomOwners(roomMuc: String?): ArrayList<String> {
        val owners: ArrayList<String> = arrayListOf()
        try {
            val room = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(JidCreate.entityBareFrom(roomMuc))
            if (!room.isJoined) {
                room.join(room.getEnterConfigurationBuilder(Resourcepart.from(AppConstants.currentUserUUID)).requestNoHistory().build())
            }
            room.owners.forEach {
                owners.add(it.jid.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, e.message ?: "")
        }
        return owners
    }

    /**
     * Looks up this user's occupant entry by a full jid built from the room id; any failure,
     * including a missing occupant, falls back to participant.
     */
    private fun getRole(roomMuc: String?): MUCRole {
        return try {
            val room = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(JidCreate.entityBareFrom(roomMuc))
            if (!room.isJoined) {
                room.join(room.getEnterConfigurationBuilder(Resourcepart.from(AppConstants.currentUserUUID)).requestNoHistory().build())
            }
            val occupant = room.getOccupant(SnapbleXmppUtil.createSmackFullJid(SnapbleXmppUtil.generateFullJid(roomMuc)))
            occupant.role
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, e.message ?: "")
            MUCRole.participant
        }
    }

    /**
     * Fetches one page of archived messages: the room's archive for group jids, otherwise the user
     * archive filtered to the contact. queryLastPage with a before-time bound gives the newest
     * page older than time, or older than now when time is null.
     */
    fun getArchivedMessages(jid: EntityBareJid?, maxResults: Int, time: Long?, lastUid: String?): MamManager.MamQuery? {
        // Returns null without querying once paging has been closed by a short page.
        if (jid == null || !isLoadMore) return null
        val tmpLastId: String?
        val isRoomChat: Boolean = !SnapbleXmppUtil.checkSendSingleChat(jid.toString())
        try {
            val mamManager = if (isRoomChat) {
                val room = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid)
                MamManager.getInstanceFor(room)
            } else {
                MamManager.getInstanceFor(connection)
            }
            mamManager.enableMamForAllMessages()

            val args = MamManager.MamQueryArgs.builder()
            args.setResultPageSizeTo(30)
            if (!isRoomChat) {
                args.limitResultsToJid(jid)
            }
            args.queryLastPage()

            if (time == null) {
                args.limitResultsBefore(Date(DateKUtils.generateDateCreateAt()))
            } else {
                args.limitResultsBefore(Date(time))
            }
            val result = mamManager.queryArchive(args.build())

            // A full page saves the first result's id as the next cursor; a short page ends
            // paging. Example: 30 results store result 0's id and keep isLoadMore true; 12 results
            // store null and set isLoadMore false.
            tmpLastId = if (result.messageCount == 0 || result.messageCount < 30) {
                null
            } else {
                (result.mamResultExtensions[0] as MamElements.MamResultExtension).id
            }
            lastId = tmpLastId

            if (tmpLastId.isNullOrBlank()) {
                isLoadMore = false
            }
            return result
        } catch (e: Exception) {
            // Any failure returns null and leaves lastId and isLoadMore unchanged.
            return null
        }

    }

    /**
     * Disconnects and clears the shared connection before unregistering the receiver, then marks
     * every stored conversation offline.
     */
    fun disconnect() {
        connection?.disconnect()
        connection = null
        uiThreadMessageReceiver?.let {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(it)
            uiThreadMessageReceiver = null
        }
        ConvRealmDb.updateOfflineAllConversation()
    }

    /**
     * Fires during connect() before login; opening the buffering window here lets delayed messages
     * sent right after login be caught before the three-second timer starts.
     */
    override fun connected(connection: XMPPConnection) {
        SnapleXmppConnectService.sConnectionState = ConnectionState.CONNECTED
        Log.d(TAG, "Connected Successfully")
        isFirstOnline = true
    }

    /**
     * Also fires for resumed streams; either way the UI is told the session is ready.
     */
    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        SnapleXmppConnectService.sConnectionState = ConnectionState.CONNECTED
        Log.d(TAG, "Authenticated Successfully")
        showContactListActivityWhenAuthenticated()
    }

    /**
     * Closing the buffer here stops delayed messages from later reconnections being buffered into
     * a batch that has already been emitted.
     */
    override fun connectionClosed() {
        SnapleXmppConnectService.sConnectionState = ConnectionState.DISCONNECTED
        Log.d(TAG, "Connectionclosed()")
        isFirstOnline = false
    }

    /**
     * Only the state changes here; automatic reconnection, if enabled, is handled by
     * ReconnectionManager.
     */
    override fun connectionClosedOnError(e: Exception) {
        SnapleXmppConnectService.sConnectionState = ConnectionState.DISCONNECTED
        Log.d(TAG, "ConnectionClosedOnError, error $e")
    }

    /**
     * Broadcasts XMPP_CONNECTED with the current jid from AppConstants, not the jid used to log
     * in.
     */
    private fun showContactListActivityWhenAuthenticated() {
        val i = Intent("XMPP_CONNECTED")
        i.putExtra("XMPP_TO_JID", AppConstants.currentJid)
        SnapbleXmppUtil.sendLocalBroadcast(mContext, i)

        Log.d(TAG, "Sent the broadcast that we are authenticated")
    }

    private fun sendRemovedRoom(roomMuc: String?) {
        val intent = Intent("XMPP_REMOVED_GROUP_NAME")
        intent.putExtra("JID_ROOM", roomMuc)
        SnapbleXmppUtil.sendLocalBroadcast(mContext, intent)
    }

    /**
     * Asks the server for its time with XEP-0202 (blocking) and stores the clock difference via
     * AppConstants.updateDeltaTime; nothing happens when disconnected.
     */
    private fun getServerTime() {
        if (connection?.isConnected == true) {
            val timeManager = EntityTimeManager.getInstanceFor(connection)
            timeManager.enable()
            val time = timeManager.getTime(connection?.xmppServiceDomain).time
            val deltaTime = DateKUtils.getDeltaTime(time)
            AppConstants.updateDeltaTime(deltaTime)
            Log.d(TAG, "Time: ")
            Log.d(TAG, "Time: $deltaTime")
        }
    }

    /**
     * Receives every stanza. For messages without a body, the first matching case wins: removal,
     * seen, received, reaction, a lone group invitation, a delayed message, and otherwise a chat
     * state. Bodied messages are acted on here only when they carry a replacement.
     */
    override fun processStanza(stanza: Stanza) {
        Log.d(TAG, "processStanza ::${stanza.toXML()}")
        if (stanza is IQ) {
            Log.d(TAG, "processStanza IQ::${stanza.toXML()}")
        } else if (stanza is Message) {
            Log.d(TAG, "processStanza Message::${stanza.toXML()}")

            if (stanza.body == null) {
                val xmppMsg = SnapbleXmppUtil.toMessageObject(stanza.toXML().toString())
                when {
                    xmppMsg?.remove != null -> {
                        SnapbleXmppUtil.sendXmppDeleteMessage(mContext, xmppMsg.remove?.originId, xmppMsg.id)
                    }
                    xmppMsg?.seen != null -> {
                        MsgRealmDb.updateMessageState(xmppMsg.seen?.id, ChatDefines.ChatMessageState.SEEN)
                        SnapXmppUtilExt.notifyMessageStatus(mContext, xmppMsg.seen?.id, ChatDefines.ChatMessageState.SEEN)
                    }
                    xmppMsg?.received != null -> {
                        MsgRealmDb.updateMessageState(xmppMsg.seen?.id, ChatDefines.ChatMessageState.RECEIVED)
                        SnapXmppUtilExt.notifyMessageStatus(mContext, xmppMsg.seen?.id, ChatDefines.ChatMessageState.RECEIVED)
                    }
                    xmppMsg?.react != null -> {
                        // From a full jid (a room occupant), this user's own reactions are skipped
                        // unless they are headlines; from a bare jid, reactions are skipped when
                        // the local part is the current user.
                        if (stanza.from != null && stanza.from.isEntityFullJid) {
                            if ((stanza.from as LocalDomainAndResourcepartJid).resourcepart.toString() != AppConstants.currentUserUUID || isHeadline(stanza)) {
                                this.processXmppMessage(xmppMsg)
                            }
                        } else if (!stanza.from.localpartOrNull.isNullOrBlank() && stanza.from.localpartOrNull.toString() != AppConstants.currentUserUUID) {
                            this.processXmppMessage(xmppMsg)
                        }
                    }

                    // An invitation flags new conversations and joins the room on the listener
                    // thread; a join failure only yields a return value that is ignored here.
                    stanza.extensions.size == 1 && stanza.extensions[0] is GroupChatInvitation -> {
                        val room = (stanza.extensions[0] as GroupChatInvitation).roomAddress
                        AppConstants.hasNewCons = true
                        this.connectRoom(room)
                    }

                    // Processing offline message
                    stanza.getExtension(DelayInformation::class.java) != null -> {
                        // Only delayed messages that are not single chats, have text in the parsed
                        // copy and come from another user are delivered.
                        if (!ChatUtils.checkChatSingle(xmppMsg?.from) && !xmppMsg?.body.isNullOrBlank() && xmppMsg?.header?.userId != AppConstants.currentUserUUID) {
                            this.processXmppMessage(xmppMsg)
                        }
                    }
                    else -> {
                        // Chat states are taken only from full-jid senders whose resource is not
                        // this user, such as room occupants with a different nickname.
                        if (stanza.from.isEntityFullJid && (stanza.from as LocalDomainAndResourcepartJid).resourcepart.toString() != AppConstants.currentUserUUID) {
                            this.processChangeState(stanza)
                        }
                    }
                }
            } else {
                if (stanza.from != null && stanza.from.isEntityFullJid && !stanza.body.isNullOrBlank()) {
                    val fromTmp: String = (stanza.from as LocalDomainAndResourcepartJid).resourcepart.toString()
                    // Own echoes from a room are dropped unless marked headline; only edited
                    // messages are forwarded, because plain room messages already arrive through
                    // processMessage.
                    if (fromTmp == AppConstants.currentUserUUID && !isHeadline(stanza)) return
                    val message = SnapbleXmppUtil.toMessageObject(stanza.toXML().toString())
                    if (message?.replacement != null) {
                        this.processXmppMessage(message)
                    }
                } else if (!stanza.from.localpartOrNull.isNullOrBlank() && stanza.from.localpartOrNull.toString() != AppConstants.currentUserUUID) {
                    val message = SnapbleXmppUtil.toMessageObject(stanza.toXML().toString())
                    if (message?.replacement != null) {
                        this.processXmppMessage(message)
                    }
                }
            }
        }
    }

    // Receives messages from joined group chats
    override fun processMessage(message: Message?) {
        Log.d(TAG, "processMessage :: ${message?.toXML()}")
        // Only bodied messages from a full jid are handled; this user's own echoes, identified by
        // the nickname used at join, are skipped unless marked headline.
        if (message != null && message.from != null && message.from.isEntityFullJid && !message.body.isNullOrBlank()) {
            val fromTmp: String = (message.from as LocalDomainAndResourcepartJid).resourcepart.toString()
            if (fromTmp == AppConstants.currentUserUUID && !isHeadline(message)) return
            this.processXmppMessage(message)
        }
    }

    /**
     * True only when the content-type extension is a StandardExtensionElement whose type attribute
     * equals the headline constant; a null message or other extension class yields false.
     */
    private fun isHeadline(message: Message?): Boolean {
        val extension = message?.getExtension(XmppConstant.ContentType.XMLNS)
        if (extension is StandardExtensionElement) {
            return extension.getAttributeValue(XmppConstant.ContentType.TYPE) == XmppConstant.ContentType.TYPE_HEADLINE
        }
        return false
    }
}
