/*
 * Collects stateless helpers for the chat screens. They map status codes and content types to
 * drawables, build the Bundle that opens a chat, and format headline, notification and last-seen
 * text. They also write messages, reactions, pins and conversation flags into ConvRealmDb,
 * MsgRealmDb and PinMessageRealmDb. Messages pass through updateLastMessage, which fills missing
 * timestamps and copies list fields into their Realm fields, then routes to an edit, a reaction
 * update or an insert, handling pin and unpin headlines first. Several helpers compare senders and
 * reactors against the session values held in AppConstants, and the text helpers rewrite emoji
 * codes or add highlight spans to a TextView.
 */
package app.deli.com.snapble.ui.main_chat.exts

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppChangeGroup
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.EmojisResponse
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.StickerResponse
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.db.PinMessageRealmDb
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.model.PinDataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.TypeChatRequestMessageDefinition
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.FetchHistoryMessageWorker
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData.ItemNormal
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import java.util.Date
import java.util.Locale

import kotlin.comparisons.compareBy

import org.jxmpp.util.XmppStringUtils

/**
 * Holds no fields of its own, so any helper can be called without setup; shared values come from
 * AppConstants, LocalConstant and the db objects.
 */
object ChatUtils {
  /**
   * A null status and any unknown code both fall back to the grey icon, e.g. the BUSY code gives
   * ic_chat_busy.
   */
  fun getUserActivityImg(active: Int?): Int {
    if (active == null) return R.drawable.bg_icon_grey
    return when (active) {
      ConstantsValue.UserStatus.ACTIVE.status -> R.drawable.bg_icon_green
      ConstantsValue.UserStatus.BUSY.status -> R.drawable.ic_chat_busy
      ConstantsValue.UserStatus.INVISIBLE.status -> R.drawable.ic_chat_invisible
      else -> R.drawable.bg_icon_grey
    }
  }

  /**
   * Builds the argument Bundle for opening a chat from a UserPost, keyed by KeyChatDefinition
   * names; returns null only when the user is null.
   */
  fun initChat(user: UserPost?): Bundle? {
    if (user == null) return null
    val intChat = Bundle()
    intChat.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_UUID.name, user.uuid)
    intChat.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_NAME.name, user.name)
    val userAvatars = arrayListOf<String>()
    // Normal chats and target types 0 or 2 store a single avatar; every other type expands the
    // group avatar list, and each entry is resolved through getRawStringImage with null mapped to
    // an empty string, so the list holds no nulls.
    if (user.isNormalChat) {
      userAvatars.add((user as CoreData).getRawStringImage(user.avatar ?: "") ?: "")
    } else if (user.target_type == 0 || user.target_type == 2) {
      userAvatars.add((user as CoreData).getRawStringImage(user.avatar ?: "") ?: "")
      // Activity status is only written for non-normal chats of target type 0 or 2, defaulting to
      // 0; readers must expect the key to be absent for other kinds.
      intChat.putInt(
        ChatDefines.KeyChatDefinition.KEY_USER_ACTIVITY_STATUS.name, user.user_activity_status
          ?: 0
      )
    } else {
      userAvatars.addAll(user.getAvatarGroupImage(user.avatar).map {
        (user as CoreData).getRawStringImage(it ?: "") ?: ""
      })
    }

    intChat.putStringArrayList(
      ChatDefines.KeyChatDefinition.KEY_CHAT_USER_AVATAR.name,
      userAvatars
    )
    intChat.putInt(ChatDefines.KeyChatDefinition.KEY_CHAT_TYPE.name, user.target_type)
    // Creation date is written as 0, while priority time is the current wall-clock milliseconds.
    intChat.putLong(ChatDefines.KeyChatDefinition.KEY_CHAT_DATE_CREATED.name, 0)
    intChat.putLong(
      ChatDefines.KeyChatDefinition.KEY_CHAT_PRIORITY_TIME.name,
      System.currentTimeMillis()
    )
    // The connection flag is stored as the Int from BooleanValue, while KEY_IS_NORMAL below is a
    // real Boolean, so readers must use the matching getter for each.
    intChat.putInt(
      ChatDefines.KeyChatDefinition.KEY_IS_CONNECTED.name, if (user.isConnect)
        ConstantsValue.BooleanValue.TRUE.value else ConstantsValue.BooleanValue.FALSE.value
    )
    intChat.putString(
      ChatDefines.KeyChatDefinition.KEY_CONVERSATION_ID.name,
      user.conversationId
    )
    intChat.putBoolean(ChatDefines.KeyChatDefinition.KEY_IS_NORMAL.name, user.isNormalChat)
    intChat.putString(
      ChatDefines.KeyChatDefinition.KEY_CHAT_THREAD_ID.name,
      user.threadId
    )
    // The search key is only added when present, so a reader's getString returns null when it is
    // missing.
    user.keyChatSearch?.let {
      intChat.putString(
        ChatDefines.KeyChatDefinition.KEY_CHAT_SEARCH_ID.name,
        it
      )
    }
    return intChat
  }

  /**
   * Reaction id compared against in isSelfReact.
   */
  const val ICON_LOVE_ID = "5f55d6d449bb391ba8430c98"

  /**
   * MediaPlayer.create returns an already prepared player; the completion listener releases it, so
   * each call frees its own player once playback ends.
   */
  fun playSound(context: Context, rawId: Int) {
    val mediaPlayer = MediaPlayer.create(context, rawId)
    mediaPlayer.setOnCompletionListener { it.release() }
    mediaPlayer.start()
  }

  /**
   * Mutates msg in place and then persists it; with a null msg every step is skipped and only the
   * JSON of null is logged.
   */
  fun updateLastMessage(msg: DataMessage?) {
    // Missing actionTime and dateCreated both get a freshly generated timestamp, so a stored
    // message carries both.
    if (msg != null && msg.actionTime == null) msg.actionTime =
      DateKUtils.generateDateCreateAt()
    if (msg != null && msg.dateCreated == null) msg.dateCreated =
      DateKUtils.generateDateCreateAt()
    // The Realm-facing copies are filled from the list getters before any db write, so the saved
    // object carries them; they are only copied when the source field exists.
    if (msg?.attachment != null && msg.attachment?.photo != null) {
      msg.attachment?.photoRealm = msg.attachment?.photoList
    }
    if (msg?.attachment?.postAttachment != null && msg.attachment?.postAttachment?.photo != null) {
      msg.attachment?.postAttachment?.photoRealm = msg.attachment?.postAttachment?.photoList
    }
    if (msg?.mentions != null && msg.mentions?.items != null) {
      msg.mentions?.realmItem = msg.mentions?.mention
    }
    Log.d("ChatUtils", Gson().toJson(msg))
    // Only one branch runs: a replacement edits the original message by id and stores nothing new,
    // a reaction updates the react record, otherwise the message itself is inserted; a message
    // with both replacement and react only edits.
    if (msg?.replacement != null) {
      MsgRealmDb.editMessage(
        msg.replacement?.originalMessageId,
        msg.replacement?.content,
        msg.mentions,
        msg.modifiedDate?.modifiedDate
      )
    } else if (msg?.react != null) {
      MsgRealmDb.updateReact(msg.react)
    } else if (msg != null) {
      // A blank sender is filled with the current user's JID before saving.
      if (msg.from.isNullOrBlank()) msg.from = AppConstants.currentJid
      // Pin and unpin headlines also update the pin store, and then fall through to be saved as
      // ordinary messages.
      if (msg.contentType?.type == XmppConstant.ContentType.TYPE_HEADLINE && msg.attachment != null) {
        if (msg.attachment?.type == TypeChatRequestMessageDefinition.STR_HEADLINE_PIN_MESSAGE.type) {
          PinMessageRealmDb.insertOrUpdateMessage(createPinFromHeadline(msg))
        }
        if (msg.attachment?.type == TypeChatRequestMessageDefinition.STR_HEADLINE_UNPIN_MESSAGE.type) {
          PinMessageRealmDb.unPinMessage(msg.attachment?.messageId)
        }
      }
      MsgRealmDb.insertOrUpdateMessage(msg)
    }
  }

  /**
   * Sorts ascending by isPin, then last actionTime, then updatedAt, and reverses, giving
   * descending order on the same keys; compareBy puts nulls first, so after the reverse, items
   * with null keys end up last within their group.
   */
  fun sortList(list: MutableList<ItemNormal>) {
    list.sortWith(
      compareBy<ItemNormal> { it.data.isPin }.thenBy { it.data.lastMessage?.actionTime }
        .thenBy { it.data.updatedAt }
    )
    list.reverse()
  }

  fun addNormalConversation(data: Conversation) {
    ConvRealmDb.insertOrUpdateConversation(data)
  }

  fun deleteNormalConversation(id: String) {
    ConvRealmDb.deleteConversation(id)
  }

  fun updateMuteConversation(id: String, mute: Int) {
    ConvRealmDb.updateConversationMute(id, mute)
  }

  /**
   * Pin and unpin pass the TRUE and FALSE values of BooleanValue to the same updater.
   */
  fun updatePinConversation(id: String) {
    ConvRealmDb.updateConversationPin(id, ConstantsValue.BooleanValue.TRUE.value)
  }

  fun updateUnPinConversation(id: String) {
    ConvRealmDb.updateConversationPin(id, ConstantsValue.BooleanValue.FALSE.value)
  }

  fun checkChatSingle(conversationJid: String?): Boolean {
    val jid = XmppStringUtils.parseBareJid(conversationJid)
    return jid?.contains("@chat.example") ?: false
  }

  /**
   * Returns the first matching case: headline types build a sentence from the actor name, a
   * localized phrase and sometimes the member name; a mention of the current user replaces the
   * text; otherwise the raw text is returned.
   */
  fun handleTextContent(data: ChatData, context: Context?): String? {
    return when {
      data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_ADDED.type -> {
        val name = data.action_user?.name + " " + context?.resources?.getString(R.string.lb_chat_added) + " " + data.attachment?.member?.name + " " + context?.resources?.getString(
          R.string.lb_chat_to_this_conversation
        )
        name

      }
      data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_REMOVED.type -> {
        val name =
          data.action_user?.name + " " + context?.resources?.getString(R.string.lb_chat_has_removed) + " " + data.attachment?.member?.name + " " + context?.resources?.getString(
            R.string.lb_chat_to_this_conversation
          )
        name
      }
      // The new title is quoted from data.text, e.g. Ann, the renamed phrase, then "Team" in
      // quotes.
      data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_TITLE.type -> {
        val name =
          data.action_user?.name + " " + context?.resources?.getString(R.string.lb_chat_renamed_conversation) + " \"" + data.text + "\""
        name
      }
      data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_AVATAR.type -> {
        val name =
          data.action_user?.name + " " + context?.resources?.getString(R.string.lb_chat_changed_avatar_conversation)
        name
      }
      data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_LEFT.type -> {

        val name =
          data.action_user?.name + " " + context?.resources?.getString(R.string.lb_chat_left_conversation)
        name
      }
      data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_PIN_MESSAGE.type -> {
        val name =
          data.action_user?.name + " " + context?.getString(R.string.lb_has_pin_message)
        name
      }
      data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_UNPIN_MESSAGE.type -> {
        val name =
          data.action_user?.name + " " + context?.getString(R.string.lb_has_removed_pin_message)
        name
      }
      // The mention check comes after every headline type, so a headline that mentions the current
      // user still shows the headline sentence.
      checkMentionsMe(data.mentionUser) -> {
        return context?.getString(R.string.lb_mention_you)
      }
      else -> {
        data.text
      }
    }

  }

  /**
   * Takes the segment after the first "/" of the content type, e.g. "a/b" gives "b"; a type with
   * no "/" yields null and falls to the non-headline branch.
   */
  fun handleTitleNotification(message: DataMessage?, context: Context?): String {
    val actionType = message?.contentType?.type?.split("/")?.getOrNull(1)
    if (actionType == TypeChatRequestMessageDefinition.STR_HEADLINE.type) {
      val header = message?.header
      // A headline without a group name shows only the header name; with one it reads name, the
      // "in" phrase, then the quoted group name.
      return if (header?.groupName.isNullOrEmpty()) {
        header?.name.toString()
      } else {
        val nameAction: String = header?.name + " " + context?.getString(R.string.lb_chat_in)
        val groupName: String = nameAction + " \"" + header?.groupName + "\""
        groupName
      }
    } else {
      // For other messages the sender JID decides; anything not on the one-to-one domain,
      // including a null sender, is formatted as a group title.
      val isGroup = !checkChatSingle(message?.from)
      return if (isGroup) {
        val nameAction: String =
          message?.header?.name + " " + context?.getString(R.string.lb_chat_in) + " \"" + message?.header?.groupName + "\""
        nameAction
      } else {
        // A one-to-one message with no header name falls back to the app name.
        message?.header?.name ?: "Snapble"
      }
    }
  }

  /**
   * True as soon as any mentioned user's uuid equals the current user's UUID; a null or empty list
   * gives false.
   */
  private fun checkMentionsMe(data: List<UserPost>?): Boolean {
    data?.forEach {
      if (it.uuid == AppConstants.currentUserUUID) {
        return true
      }
    }
    return false
  }

  /**
   * Needs both a sender JID and a content type, else returns without sending.
   */
  fun handleChangeGroup(data: ChatData, context: Context?) {
    if (data.fromJid.isNullOrBlank() || data.content_type.isNullOrBlank()) return
    // Only the field matching the change kind is filled: the member for added, removed or left,
    // data.text as the name for a rename, or as the avatar for an avatar change; other types send
    // nothing.
    val groupChangeInfo = XmppChangeGroup(data.content_type ?: "", data.fromJid ?: "")
    // when(true) tests each condition in order like an if-else chain.
    when (true) {
      (data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_ADDED.type) -> {
        groupChangeInfo.groupUser = data.attachment?.member
        SnapbleXmppUtil.sendChangeRoom(context, groupChangeInfo)

      }
      (data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_REMOVED.type) -> {
        groupChangeInfo.groupUser = data.attachment?.member
        SnapbleXmppUtil.sendChangeRoom(context, groupChangeInfo)
      }
      (data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_TITLE.type) -> {
        groupChangeInfo.groupName = data.text
        SnapbleXmppUtil.sendChangeRoom(context, groupChangeInfo)
      }
      (data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_AVATAR.type) -> {
        groupChangeInfo.groupAvatar = data.text
        SnapbleXmppUtil.sendChangeRoom(context, groupChangeInfo)
      }
      (data.content_type == TypeChatRequestMessageDefinition.STR_HEADLINE_LEFT.type) -> {
        groupChangeInfo.groupUser = data.attachment?.member
        SnapbleXmppUtil.sendChangeRoom(context, groupChangeInfo)
      }
        else -> {}
    }

  }

  /**
   * Treats time as elapsed milliseconds since last activity, with 0 meaning offline. Integer
   * division picks the unit: e.g. 5,400,000 ms is 5400 s, then 90 min, then 1 hour, giving the
   * singular hour text; 47 hours divides to 1 day and reads as yesterday.
   */
  fun handleLastActivity(context: Context?, time: Long): String? {
    if (time == 0L) {
      return context?.getString(R.string.lb_user_offline)
    }
    val second = time / 1000
    if (second < 60) {
      return context?.getString(R.string.lb_last_seen_recently)
    }
    val minutes = second / 60
    if (minutes < 60) {
      return if (minutes == 1L) "${context?.getString(R.string.lb_last_seen)} $minutes ${context?.getString(
        R.string.lb_minute_ago
      )}"
      else "${context?.getString(R.string.lb_last_seen)} $minutes ${context?.getString(
        R.string.lb_minutes_ago
      )}"
    }
    val hour = minutes / 60
    if (hour < 24) {
      return if (hour == 1L) "${context?.getString(R.string.lb_last_seen)} $hour ${context?.getString(
        R.string.lb_hour_ago
      )}"
      else "${context?.getString(R.string.lb_last_seen)} $hour ${context?.getString(R.string.lb_hours_ago)}"
    }
    val days = hour / 24
    if (days == 1L) {
      return context?.getString(R.string.lb_last_seen_yesterday)
    } else if (days <= 7L) {
      return "${context?.getString(R.string.lb_last_seen)} $days ${context?.getString(R.string.lb_days_ago)}"
    }
    // The absolute moment is rebuilt by subtracting the elapsed time from now before formatting.
    val currentTime = Date()
    currentTime.time = currentTime.time - time
    return "${context?.getString(R.string.lb_last_seen_on)} ${
      DateKUtils.convertDateToDateOffline(
        currentTime
      )
    }"
  }

  /**
   * Blank or missing asset content returns null without parsing; otherwise returns the stickers
   * list of the parsed StickerResponse.
   */
  fun createListSicker(context: Context?): List<StickerData>? {
    val jsonFileString = FileKUtils.getFileJsonFromAssets(context, "snapble_stickers.json")
    return if (jsonFileString.isNullOrBlank()) {
      null
    } else {
      val sticker: StickerResponse = Gson().fromJson(
        jsonFileString,
        StickerResponse::class.java
      )
      sticker.stickers
    }
  }

  /**
   * Parses the emoji asset into EmojisResponse and returns its code-to-value map.
   */
  fun createListEmojis(context: Context?): LinkedTreeMap<String, String>? {
    val jsonFileString = FileKUtils.getFileJsonFromAssets(context, "snapble_emojis.json")
    val emojis: EmojisResponse = Gson().fromJson(jsonFileString, EmojisResponse::class.java)
    return emojis.emojis
  }

  /**
   * Replaces emoji codes with values from the map cached under KEY_GET_EMOJIS, matching
   * case-insensitively through uppercase keys. E.g. with the map {"AB": "X"}, "ab c" becomes "X
   * c": "ab" matches and is followed by a space, the space is copied, and the last character is
   * always copied as is. A null input gives "", and a null map leaves the text unchanged.
   */
  fun generateTextEmojis(data: String?): String {
    var text = ""
    val list = LocalConstant.getCurrentLocalData("KEY_GET_EMOJIS")
      as? LinkedTreeMap<String, String>
    data?.let { str ->
      var i = 0
      val len = str.length - 1
      while (i <= len) {
        var check = str[i].toString()
        if (i == str.length - 1) {
          text += str[i]
          return text
        }
        var j = i + 1
        var next = 0
        var isSearch = false
        // Grow the candidate code until it matches an emoji followed by a space or the end of the text
        while (!isSearch) {
          check += str[j]
          if (list?.get(check.uppercase(Locale.getDefault())) != null) {
            // A match followed by a non-space keeps extending the candidate, so only a match
            // ending at a space or at the end of the text is replaced.
            if (j + 1 <= str.length - 1 && str[j + 1] != ' ') {
              j++
              continue
            }
            text += list[check.uppercase(Locale.getDefault())]
            next = j + 1
            isSearch = true
          } else {
            // With no match by the end of the text, only the starting character is copied and the
            // scan moves on by one.
            if (j == str.length - 1) {
              text += str[i]
              isSearch = true
            } else j++
          }
        }
        // next stays 0 when nothing matched; after a match the scan jumps past the whole code.
        i = if (next != 0) next else i + 1
      }
    }
    return text
  }

  /**
   * True only when the user is the current user and the reaction is ICON_LOVE_ID; blank inputs
   * give false.
   */
  fun isSelfReact(userId: String?, reactId: String?): Boolean {
    if (userId.isNullOrBlank() || reactId.isNullOrBlank()) return false
    return userId == AppConstants.currentUserUUID && reactId == ICON_LOVE_ID
  }

  /**
   * Plain substring test for either the one-to-one or the conference domain.
   */
  fun isXmppJid(id: String): Boolean {
    return id.contains("@chat.example") || id.contains("@conference.chat.example")
  }

  /**
   * Applies the same pin-headline test that updateLastMessage uses before writing a pin.
   */
  fun isPinHeadLine(msg: DataMessage?): Boolean {
    if (msg == null) return false
    if (msg.contentType?.type == XmppConstant.ContentType.TYPE_HEADLINE && msg.attachment != null) {
      if (msg.attachment?.type == TypeChatRequestMessageDefinition.STR_HEADLINE_PIN_MESSAGE.type) {
        return true
      }
    }
    return false
  }

  /**
   * Builds the pin from the headline attachment; the conversation is the other party.
   */
  fun createPinFromHeadline(msg: DataMessage?): PinDataMessage? {
    if (msg == null) return null
    if (msg.attachment == null) return null
    val pin = PinDataMessage()
    pin.id = msg.attachment?.messageId
    pin.pinedMsgCreateTime = msg.attachment?.messageCreatedAt
    // When the sender is blank or its local part equals the current UUID, the pin is the current
    // user's own, so the recipient's bare JID is used; otherwise it is the sender's bare JID.
    pin.conversationId =
      if (msg.from.isNullOrBlank() || AppConstants.currentUserUUID == XmppStringUtils.parseLocalpart(msg.from.orEmpty())) {
        XmppStringUtils.parseBareJid(msg.to.orEmpty())
      } else {
        XmppStringUtils.parseBareJid(msg.from.orEmpty())
      }
    pin.pinAt = msg.attachment?.pinnedAt
    pin.actionUserId = msg.header?.userId
    pin.actionUserName = msg.header?.name
    return pin
  }

  /**
   * Records a pin made by the current user with pinAt set to now; any missing input makes it a
   * no-op.
   */
  fun savePin(conv: String?, pinMsgId: String?, time: Long?) {
    if (conv.isNullOrBlank() || pinMsgId.isNullOrBlank() || time == null) return
    val pin = PinDataMessage()
    pin.id = pinMsgId
    pin.conversationId = conv
    pin.pinAt = DateKUtils.generateDateCreateAt()
    pin.pinedMsgCreateTime = time
    pin.actionUserId = AppConstants.currentUserUUID
    pin.actionUserName = AppConstants.currentUserName
    PinMessageRealmDb.insertOrUpdateMessage(pin)
  }

  fun unPinMessage(pinMsgId: String?) {
    PinMessageRealmDb.unPinMessage(pinMsgId)
  }

  /**
   * Queues a one-time background fetch of the given JID's history between from and to; the input
   * keys are literal strings that must match what the worker reads.
   */
  fun fetchMessageToPin(context: Context?, jid: String?, from: Long?, to: Long?) {
    if (jid.isNullOrBlank() || from == null || to == null) return
    val data: Data = Data.Builder()
      .putString("FetchHistoryMessageWorker.KEY_INPUT_JID", jid)
      .putLong("FetchHistoryMessageWorker.KEY_INPUT_FROM", from)
      .putLong("FetchHistoryMessageWorker.KEY_INPUT_TO", to)
      .build()

    val request = OneTimeWorkRequest
      .Builder(FetchHistoryMessageWorker::class.java)
      .setInputData(data)
      .build()

    // With a null context the request is built but never queued.
    context?.let { WorkManager.getInstance(it).enqueue(request) }
  }

  /**
   * Text, reply, post and any unknown type all share ic_chat_new; member and partner share one
   * icon.
   */
  fun handleIconPinMessage(type: String?): Int {
    return when (type) {
      "snapble/text", "snapble/reply", XmppConstant.ContentType.TYPE_POST -> {
        R.drawable.ic_chat_new
      }
      "snapble/photos" -> {
        R.drawable.ic_more_media
      }
      "snapble/video" -> {
        R.drawable.ic_play_video
      }
      "snapble/audio" -> {
        R.drawable.ic_message_audio_gray
      }
      "snapble/location" -> {
        R.drawable.ic_location
      }
      "snapble/contact" -> {
        R.drawable.ic_contact_info
      }
      "snapble/event" -> {
        R.drawable.ic_event_blue
      }
      "snapble/promotion" -> {
        R.drawable.ic_chat_deal
      }
      "snapble/challenge" -> {
        R.drawable.ic_challenge_blue
      }
      "snapble/member", "snapble/partner" -> {
        R.drawable.ic_member_chat
      }
      "snapble/file" -> {
        R.drawable.ic_filetext
      }
      else -> {
        R.drawable.ic_chat_new
      }
    }
  }

  /**
   * Only '&' is escaped, e.g. "a&b" becomes "a&amp;b"; other characters pass through.
   */
  fun generatorTextMessage(data: String?): String? {
    return data?.replace("&", "&amp;")
  }

  /**
   * A -1 colour means the default: the clHightLight background and no foreground span.
   */
  fun setHighLightedText(
    context: Context,
    tv: TextView,
    textToHighlight: String?,
    clFore: Int = -1,
    clBack: Int = -1
  ) {
    var highLightColor = ContextCompat.getColor(context, R.color.clHightLight)
    if (clBack != -1) {
      highLightColor = ContextCompat.getColor(context, clBack)
    }
    var foreColor: Int? = if (clFore != -1) {
      ContextCompat.getColor(context, clFore)
    } else {
      null
    }
    // The colours are resolved first, but nothing is changed when there is no text to highlight.
    if (textToHighlight == null) return

    // Both the view text and the query are uppercased, so the search ignores case.
    val tvt = tv.text.toString()
    val ofe = textToHighlight.uppercase()
    val ofeUpperCase = ofe.uppercase()
    val tvtUpperCase = tvt.uppercase()
    var ofs = tvtUpperCase.indexOf(ofeUpperCase)
    val sb = SpannableString(tv.text)
    var i = 0
    while (i < tvtUpperCase.length && ofs != -1) {
      ofs = tvtUpperCase.indexOf(ofeUpperCase, i)
      if (ofs == -1)
        break
      else {
        sb.setSpan(BackgroundColorSpan(highLightColor), ofs, ofs + ofe.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (foreColor != null) {
          sb.setSpan(ForegroundColorSpan(foreColor), ofs, ofs + ofe.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The same SpannableString is set on the view again after each span is added.
        tv.setText(sb, TextView.BufferType.SPANNABLE)
      }
      // The search resumes one character past each hit, so overlapping matches are all marked,
      // e.g. "aa" in "aaa" spans 0 to 2 and 1 to 3.
      i = ofs + 1
    }
  }

}
