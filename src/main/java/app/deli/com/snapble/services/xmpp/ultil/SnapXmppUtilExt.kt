/*
 * Wraps Smack XMPP calls for a chat client: it builds outgoing message stanzas, reads roster
 * presence and subscription state, last activity and room roles, and queries the message archive
 * (MAM). The query methods first require SnapleXmppConnectService.checkConnection() and non-null
 * arguments, and otherwise fall back to a neutral value such as INACTIVE, 0, false, null or an
 * empty list. A JID containing "@chat.example" is handled as a one-to-one conversation and any
 * other JID as a room, which decides whether the connection's own archive or the room's archive is
 * queried. Archive pages pass through processHistoryData, which turns forwarded stanzas into
 * DataMessage objects and stores them in MsgRealmDb before returning. The paging methods hand back
 * an archive id to continue from, or null once a page comes back short.
 */
package app.deli.com.snapble.services.xmpp.ultil

import android.content.Context
import android.content.Intent
import android.util.Log

import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import java.util.Date

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.iqlast.LastActivityManager
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muc.MUCRole
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException
import org.jxmpp.util.XmppStringUtils

object SnapXmppUtilExt {
  const val TAG = "SnapXmppUtilExt"
  /**
   * Sends a local broadcast with action "MESSAGE_STATUS_RECEIVED"; receivers must read the same
   * two extra keys, and receiptId may be null.
   */
  fun notifyMessageStatus(context: Context, receiptId: String?, msgStatus: Int) {
    val broadcastIntent = Intent("MESSAGE_STATUS_RECEIVED")
    broadcastIntent.putExtra("RECEIPT_ID", receiptId)
    broadcastIntent.putExtra("RECEIPT_MSG_STATUS", msgStatus)
    SnapbleXmppUtil.sendLocalBroadcast(context, broadcastIntent)
  }

  fun createXmppMessage(
    toJid: EntityBareJid,
    exs: ArrayList<SnapbleXmppExtension>,
    body: String?,
    receipt: String,
    type: Message.Type
  ): MessageBuilder {
    // The receipt string becomes the stanza id. The builder is returned unbuilt, so callers can
    // still change it before calling build().
    val message = StanzaBuilder.buildMessage(receipt)
    message.to(toJid)
    message.ofType(type)
    body?.let {
      message.setBody(it)
    }
    // Extensions are added in list order; an empty list adds none.
    for (ex in exs) {
      message.addExtension(ex.toExtension())
    }
    return message
  }

  fun convertSmackJidToJid(smackJid: Jid): String {
    return smackJid.toString().split("/")[0]
  }

  /**
   * get the presence of a roster item
   *
   * @param smackJid the smackjid of the roster item
   * @return status_code
   * */
  fun getUserActivityStatus(connection: XMPPTCPConnection?, smackJid: EntityBareJid?): Int =
    if (smackJid.toString().contains("@chat.example")) {
      // Only JIDs containing "@chat.example" can be reported ACTIVE. A null smackJid turns into the
      // text "null" and so falls through to INACTIVE.
      if (SnapleXmppConnectService.checkConnection() && (connection != null) && (smackJid != null)) {
        // Only an available presence counts as ACTIVE; unavailable and every other presence type
        // map to INACTIVE.
        when (Roster.getInstanceFor(connection).getPresence(smackJid).type) {
          Presence.Type.available -> {
            ConstantsValue.UserStatus.ACTIVE.status
          }
          else -> {
            ConstantsValue.UserStatus.INACTIVE.status
          }
        }

      } else {
        ConstantsValue.UserStatus.INACTIVE.status
      }
    } else {
      ConstantsValue.UserStatus.INACTIVE.status
    }

  /**
   * Returns null when not connected, when either id is blank, when connection is null or when no
   * occupant has that nickname. A malformed roomMuc makes JidCreate throw XmppStringprepException,
   * which is declared here rather than caught.
   */
  @Throws(XmppStringprepException::class)
  fun getUserRole(
    connection: XMPPTCPConnection?,
    userId: String?,
    roomMuc: String?
  ): MUCRole? =
    if (SnapleXmppConnectService.checkConnection() && !userId.isNullOrBlank() && !roomMuc.isNullOrBlank()) {
      // The occupant is looked up by the full JID "roomMuc/userId", so userId must be the
      // occupant's nickname in that room.
      connection?.let {
        MultiUserChatManager.getInstanceFor(it)
          .getMultiUserChat(JidCreate.entityBareFrom(roomMuc))
          .getOccupant(SnapbleXmppUtil.createSmackFullJid("$roomMuc/$userId"))
          ?.role
      }
    } else {
      null
    }


  /**
   * get last_seen value of a roster item
   *
   * @param smackJid the smackjid of the roster item
   * @return last_seen
   * */
  fun getUserLastActivity(connection: XMPPTCPConnection?, smackJid: EntityBareJid?): Long =
    if (SnapleXmppConnectService.checkConnection() && (connection != null) && (smackJid != null)) {
      try {
        // The server reports idle time in seconds and it is converted to milliseconds, e.g. 90
        // becomes 90000. It is not a timestamp.
        LastActivityManager.getInstanceFor(connection)
          .getLastActivity(smackJid).lastActivity * 1000
      } catch (e: Exception) {
        // Any failure of the request yields 0, the same value as when not connected.
        0L
      }
    } else {
      0L
    }

  fun getUserLastMessage(connection: XMPPTCPConnection?, smackJid: EntityBareJid?): DataMessage? {
    // Every JID without "@chat.example" is treated as a room, so its archive is queried through the
    // room instead of the user's own archive.
    val isGroup: Boolean = !smackJid.toString().contains("@chat.example")
    if (SnapleXmppConnectService.checkConnection() && (connection != null) && (smackJid != null)) {
      // Rooms keep their own archive, so a room JID is queried through its MultiUserChat and a
      // contact JID through the user's archive.
      val mamManager =
        if (isGroup) MamManager.getInstanceFor(
          MultiUserChatManager.getInstanceFor(
            connection
          ).getMultiUserChat(smackJid)
        )
        else MamManager.getInstanceFor(connection)
      // Changes the server's archiving preference to archive all messages before every query.
      mamManager.enableMamForAllMessages()
      MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(smackJid)
      // A page size of 1 on the last page returns only the newest archived message. Only
      // one-to-one queries are filtered by JID, because a room archive already covers just that
      // room.
      val mamQuery = mamManager.queryArchive(
        MamManager.MamQueryArgs.builder()
          .setResultPageSizeTo(1)
          .queryLastPage()
          .apply { if (!isGroup) { limitResultsToJid(smackJid) } }
          .build()
      )
      if (mamQuery != null) {
        // An empty archive yields null.
        if (mamQuery.messageCount != 0) {
          val forward =
            mamQuery.mamResultExtensions[0].forwarded.forwardedStanza as Message
          val dataMessage = SnapbleXmppUtil.toMessageObject(forward.toXML().toString())
          dataMessage?.let {
            // Both times come from the archive's delay stamp in milliseconds, not from the device
            // clock.
            it.dateCreated = mamQuery.mamResultExtensions[0].forwarded.delayInformation.stamp.time
            it.actionTime = mamQuery.mamResultExtensions[0].forwarded.delayInformation.stamp.time
            // photoRealm is filled from photoList only when a photo is set, and the same holds for
            // the post attachment and mentions below.
            if (it.attachment?.photo != null) {
              it.attachment?.photoRealm = it.attachment?.photoList
            }

            if (it.attachment?.postAttachment?.photo != null) {
              it.attachment?.postAttachment?.photoRealm =
                it.attachment?.postAttachment?.photoList
            }

            if (it.mentions?.items != null) {
              it.mentions?.realmItem = it.mentions?.mention
            }
            // The message is stored before it is returned. Unlike processHistoryData, this path
            // leaves conversationId, read state, message state and reactions untouched.
            MsgRealmDb.insertOrUpdateMessage(dataMessage)

            return dataMessage
          }
          return null
        } else {
          return null
        }
      } else {
        return null
      }

    } else {
      return null
    }
  }

  /**
   * check if this roster item is subscribed both ways
   *
   * @param smackJid the smackjid of roster item
   * @return true if both sides are subscribed
   * */
  fun isSubscribed(connection: XMPPTCPConnection?, smackJid: EntityBareJid?): Boolean =
    if (SnapleXmppConnectService.checkConnection() && connection != null && smackJid != null) {
      // True only when presence subscriptions exist in both directions.
      Roster.getInstanceFor(connection).iAmSubscribedTo(smackJid)
        .and(Roster.getInstanceFor(connection).isSubscribedToMyPresence(smackJid))
    } else {
      false
    }

  fun isFriendApproved(connection: XMPPTCPConnection?, smackJid: EntityBareJid?): Boolean =
    if (SnapleXmppConnectService.checkConnection() && connection != null && smackJid != null) {
      Roster.getInstanceFor(connection).iAmSubscribedTo(smackJid)
        .and(Roster.getInstanceFor(connection).isSubscribedToMyPresence(smackJid).not())
    } else {
      false
    }

  fun isMeApproved(connection: XMPPTCPConnection?, smackJid: EntityBareJid?): Boolean =
    if (SnapleXmppConnectService.checkConnection() && connection != null && smackJid != null) {
      Roster.getInstanceFor(connection).iAmSubscribedTo(smackJid)
        .not()
        .and(Roster.getInstanceFor(connection).isSubscribedToMyPresence(smackJid))
    } else {
      false
    }


  /**
   * count the archived messages between two times
   *
   * @param jid the smackjid of roster item
   * */
  fun getMsgArchiveCount(
    connection: XMPPTCPConnection?,
    jid: EntityBareJid?,
    from: Long,
    to: Long
  ): Int {
    // `from` is the upper bound and `to` the lower bound. With deltaTime 0, from = 10000 and to =
    // 4000, the count covers messages since 5000 and before 10000; the lower bound is shifted one
    // second later than in the other queries.
    return if (SnapleXmppConnectService.checkConnection() && connection != null && jid != null) {
      var query: MamManager.MamQuery?
      val isGroup = !jid.toString().contains("@chat.example")
        try {
          val mamManager = if (isGroup) MamManager.getInstanceFor(
            MultiUserChatManager.getInstanceFor(
              connection
            ).getMultiUserChat(jid)
          )
          else MamManager.getInstanceFor(connection)
          mamManager.enableMamForAllMessages()
          // onlyReturnMessageCount asks the server for the total only, so no messages are
          // converted or stored here.
          query = mamManager.queryArchive(
            MamManager.MamQueryArgs.builder()
              .apply { if (!isGroup) { limitResultsToJid(jid) } }
              .limitResultsBefore(Date(from + AppConstants.deltaTime))
              .limitResultsSince(Date(to + AppConstants.deltaTime + 1000))
              .queryLastPage()
              .onlyReturnMessageCount()
              .build()
          )
          query.messageCount
        } catch (e: Exception) {
          // Any failure, including a missing count, is reported as 0.
          0
        }
      } else {
        0
      }
  }

  /**
   * Uses the same window as getMsgArchiveCount but without the extra second. Returned messages are
   * also written to the database by processHistoryData.
   */
  fun getMsgArchiveMessage(
    connection: XMPPTCPConnection?,
    jid: EntityBareJid?,
    from: Long,
    to: Long
  ): List<DataMessage> {
    return if (SnapleXmppConnectService.checkConnection() && connection != null && jid != null) {
      val arrayMsg = arrayListOf<DataMessage>()
      val isGroup = !jid.toString().contains("@chat.example")
      try {
        val mamManager = if (isGroup) MamManager.getInstanceFor(
          MultiUserChatManager.getInstanceFor(
            connection
          ).getMultiUserChat(jid)
        ) else MamManager.getInstanceFor(connection)
          mamManager.enableMamForAllMessages()
          // With no page size in the request, the server's own page limit decides how many
          // messages come back.
          mamManager.queryArchive(
            MamManager.MamQueryArgs.builder()
              .apply { if (!isGroup) { limitResultsToJid(jid) } }
              .limitResultsBefore(Date(from + AppConstants.deltaTime))
              .limitResultsSince(Date(to + AppConstants.deltaTime))
              .setResultPageSize(null)
              .queryLastPage()
              .build()
          ).let {
            arrayMsg.addAll(processHistoryData(it))
            Unit
          }
        arrayMsg
      } catch (e: Exception) {
        // On failure the list is still empty, because the addAll call is the only step that fills
        // it.
        arrayMsg
      }
    } else {
      arrayListOf()
    }
  }

  /**
   * Pages backwards through history. Without lastUid the newest page is fetched, and with it the
   * page just before that id. The converted list is dropped, so callers find the messages in
   * MsgRealmDb.
   */
  fun getAllMsgArchiveMessage(
    connection: XMPPTCPConnection?,
    jid: EntityBareJid?,
    maxResults: Int,
    lastUid: String?
  ): String? {
    var lastItem: String? = null
    if (SnapleXmppConnectService.checkConnection() && connection != null && jid != null) {
      val isConversation: Boolean = jid.toString().contains("@chat.example")
      val isGroup = !isConversation
      try {
        val mamManager = if (isGroup) MamManager.getInstanceFor(
          MultiUserChatManager.getInstanceFor(
            connection
          ).getMultiUserChat(jid)
        )
        else MamManager.getInstanceFor(connection)
        mamManager.enableMamForAllMessages()
        mamManager.queryArchive(
          MamManager.MamQueryArgs.builder()
            .apply {
              if (!isGroup) {
                limitResultsToJid(jid)
              }
            }
            .apply {
              if (lastUid.isNullOrBlank()) {
                queryLastPage()
              } else {
                beforeUid(lastUid)
              }
            }
            .setResultPageSize(maxResults)
            .build()
        ).let {
          processHistoryData(it).toMutableList()
          lastItem =
            if (it.messageCount == 0 || it.messageCount < maxResults) null else it.mamResultExtensions[0].id
          Unit
        }
      } catch (e: Exception) { }
    }
    return lastItem
  }

  /**
   * Pages forward inside the window between `to` and `from`, continuing after lastId when one is
   * given. Both branches apply the same time bounds.
   */
  fun getAllMsgArchiveMessageByTime(
    connection: XMPPTCPConnection?,
    jid: EntityBareJid?,
    from: Long,
    to: Long,
    maxResults: Int,
    lastId: String?
  ): String? {
    var lastItem: String? = null
    if (SnapleXmppConnectService.checkConnection() && connection != null && jid != null) {
      val isGroup = !jid.toString().contains("@chat.example")
      try {
        val mamManager = if (isGroup) MamManager.getInstanceFor(
          MultiUserChatManager.getInstanceFor(
            connection
          ).getMultiUserChat(jid)
        )
        else MamManager.getInstanceFor(connection)
        mamManager.enableMamForAllMessages()
        mamManager.queryArchive(
          MamManager.MamQueryArgs.builder()
            .apply {
              if (!isGroup) {
                limitResultsToJid(jid)
              }
            }
            .apply {
              if (lastId.isNullOrBlank()) {
                limitResultsBefore(Date(from + AppConstants.deltaTime))
                limitResultsSince(Date(to + AppConstants.deltaTime))
              } else {
                limitResultsBefore(Date(from + AppConstants.deltaTime ))
                limitResultsSince(Date(to + AppConstants.deltaTime))
                afterUid(lastId)
              }
            }
            .setResultPageSize(maxResults)
            .build()
        ).let {
          processHistoryData(it).toMutableList()
          Log.d(TAG, "query.messageCount ${it.messageCount}")
          // On an empty page this index is -1 and throws; the catch below then leaves lastItem
          // null.
          Log.d(TAG, "Last Time ${it.mamResultExtensions[it.mamResultExtensions.size - 1].id}")
          // Returns the id of the last, newest item on the page as the next lastId, or null once a
          // page is shorter than maxResults.
          lastItem = if (it.messageCount == 0 || it.messageCount < maxResults) null else it.mamResultExtensions[it.mamResultExtensions.size - 1].id
          Unit
        }
      } catch (e: Exception) { }
    }
    return lastItem
  }

  /**
   * A null result gives an empty list, and the database write still runs with that empty list.
   */
  fun processHistoryData(result: MamManager.MamQuery?): ArrayList<DataMessage> {
    val messages: ArrayList<DataMessage> = ArrayList()
    result?.let {
      it.mamResultExtensions.forEach {
        val forward = it.forwarded.forwardedStanza as Message
        val dataMessage = SnapbleXmppUtil.toMessageObject(forward.toXML().toString())
        dataMessage?.let { msg ->
          msg.dateCreated = it.forwarded.delayInformation.stamp.time
          msg.actionTime = it.forwarded.delayInformation.stamp.time
          // the conversation is the sender, unless the current user sent it
          msg.conversationId = XmppStringUtils.parseBareJid(
            msg.from.takeIf { sender ->
              !sender.isNullOrBlank() && AppConstants.currentUserUUID != XmppStringUtils.parseLocalpart(
                msg.from ?: ""
              )
            } ?: msg.to ?: ""
          )
          if (msg.attachment?.photo != null) {
            msg.attachment?.photoRealm = msg.attachment?.photoList
          }

          if (msg.attachment?.postAttachment?.photo != null) {
            msg.attachment?.postAttachment?.photoRealm =
              msg.attachment?.postAttachment?.photoList
          }

          if (msg.mentions?.items != null) {
            msg.mentions?.realmItem = msg.mentions?.mention
          }

          if (msg.reacts?.items != null) {
            msg.reacts?.reactItem = msg.reacts?.reactRealms
          }

          // Messages loaded from the archive are marked read and SEEN, so they do not count as
          // new.
          msg.isRead = true
          msg.msgState = ChatDefines.ChatMessageState.SEEN
        }
        // skip replacement items
        if (dataMessage != null && dataMessage.replacement == null) {
          messages.add(dataMessage)
        }
      }
    }
    Log.d(TAG, "processHistory ${messages.size}")
    // Everything kept from this page is stored in one batch.
    MsgRealmDb.insertOrUpdateMessage(messages)
    return messages
  }

  fun getContactJid(from: String?) =
      if (from != null && from.contains("/")) {
        val realJid = from.split("/")[0]
        Log.d(TAG, "The real jid is: $realJid")
        realJid
      } else if (from == null) {
        ""
      } else {
        from
      }
}
