/*
 * Models one chat message as Gson reads it from JSON and as Android passes it between components
 * in a Parcel. Fields marked @Expose map to the JSON keys in @SerializedName; the other fields,
 * and the properties declared in the class body, hold local display and send state. content_type
 * drives most behaviour: typeMessage turns it into a view code, getDataCreatedParam turns it into
 * a positional list of payload strings, and equals uses it to pick which field to compare.
 * writeToParcel and CREATOR.createFromParcel must handle the same values in the same order,
 * because the reader consumes the parcel by position.
 */
package app.deli.com.snapble.data.network.response

import app.deli.com.snapble.util.parcelizeCreator
import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ChatData(
              @Expose
              @SerializedName("user_created") val user_created: UserPost? = null,
              @Expose
              @SerializedName("uuid") var chat_id: String? = "",
              @Expose
              @SerializedName("sender_name") var sender_name: String? = null,
              @Expose
              @SerializedName("ref") var ref: String? = "",
              @Expose
              @SerializedName("content") var text: String? = null,
              @Expose
              @SerializedName("react_id") var react_id: String? = null,
              @Expose
              @SerializedName("content_type") var content_type: String? = null,
              @Expose
              @SerializedName("date_created") var date_created: Long? = null,
              @Expose
              @SerializedName("is_read") var is_read: Int? = 1,
              @Expose
              @SerializedName(value = "attachment", alternate = arrayOf("att")) var attachment: ChatAttachmentData? = null,
              @Expose
              @SerializedName("thread") var thread_id: ThreadDataChild? = null,
              @Expose
              @SerializedName("target_id") var target_id: String? = null,
              @Expose
              @SerializedName("local_id") var local_id: String? = "",
              @Expose
              @SerializedName("mid") var mid: String? = "",
              @Expose
              @SerializedName("read_mid") var read_mid: String? = "",
              @Expose
              @SerializedName("target_type") var target_type: Int = 0,
              @Expose
              @SerializedName("status") var status: Int = 0,
              @Expose
              @SerializedName("member") var member: List<String> = ArrayList(),
              @Expose
              @SerializedName("read_user_list") val read_user_list: List<TargetData>? = ArrayList(),

              var isLocalMessage: Boolean = false,
              var list_seen: List<UserPost> = ArrayList(),
              var list_react: List<ChildReactionData> = ArrayList(),
              var isInvited: Boolean = false,
              var isFetchingLinkData: Boolean = false,
              var linkData: MetaDataLink? = null,
              @Expose
              @SerializedName("isNormalChat") var isNormalChat: Boolean = false,
              @Expose
              @SerializedName("isDeleted") var isDeleted: Boolean? = false,
              var conversation: String? = null,
              var fromJid: String? = null,

              @Expose
              @SerializedName("mentions") var mentionUser: List<UserPost>? = null,
              @Expose
              @SerializedName("isEdited") var isEdited: Boolean = false,
              var groupName: String? = null,
              var groupAvatar: String? = null,
              var isShare: Boolean = false,
              var isSelfReact: Boolean = false,
              var isPinedMsg: Boolean = false,
              var highlightMessage: HighlightMessage? = null
): CoreData() {
     // Set to the clock time when the object is built, including when createFromParcel rebuilds
     // it, because writeToParcel does not store it; a parceled copy therefore carries a later
     // action_time than its source.
     var action_time = System.currentTimeMillis()
     // The creation time under the name the upload callbacks use.
     val createdAt: Long? get() = date_created
     // Address of the uploaded attachment, set when its upload finishes.
     var url: String? = null

     /**
      * The request that posts this message: to groupId when one is given, else to target_id.
      * isReadonly is the conversation's read-only flag; posting ignores it.
      */
     fun toCreateNewMessageParams(isReadonly: Int, groupId: String, isNormal: Boolean) =
         ChatRequest.CreateNewMessageParam(groupId.ifEmpty { target_id }, content_type, target_type, text, isNormal = isNormal, chatData = this)
     // This property, url and the other body properties below (isEndThread, isHeaderThread,
     // action_type, action_user, remainLocal, state) are not written to the parcel, so a copy
     // rebuilt from one gets their initial values again, here 3.
     var range = 3

     // Starts as true; like isHeaderThread, it is not parceled, so a rebuilt copy reads true until
     // code sets it again.
     var isEndThread = true
     var isHeaderThread = true

     // The getter always derives the code from content_type; the stored value is only set through the setter.
     var typeMessage = ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal
     get()  {
          // Example: the PHOTO_XMPP type string gives the same code as plain PHOTO, and FILES_XMPP
          // gives the FILE code, so both kinds are handled alike. A null or unlisted content_type
          // falls to else and yields the CODE_LOAD_MORE_LOCAL ordinal. The results are enum
          // ordinals, so reordering CodeChatDefinition changes every number this returns.
          return when (content_type) {
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type -> ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_SYSTEM_MESSAGE.type -> ChatDefines.CodeChatDefinition.CODE_SEND_SYSTEM_MESSAGE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_FIRST_CONVERSATION.type -> ChatDefines.CodeChatDefinition.CODE_FIRST_CONVERSATION.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_UNREAD_MESSAGES.type -> ChatDefines.CodeChatDefinition.CODE_UNREAD_MESSAGES.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILES_XMPP.type -> ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_ADDED.type -> ChatDefines.CodeChatDefinition.CODE_HEADLINE_ADDED.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_REMOVED.type -> ChatDefines.CodeChatDefinition.CODE_HEADLINE_REMOVED.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_TITLE.type -> ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_TITLE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_AVATAR.type -> ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_AVATAR.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_LEFT.type -> ChatDefines.CodeChatDefinition.CODE_HEADLINE_LEFT.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_PIN_MESSAGE.type -> ChatDefines.CodeChatDefinition.CODE_HEADLINE_PIN_MESSAGE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_UNPIN_MESSAGE.type -> ChatDefines.CodeChatDefinition.CODE_HEADLINE_UNPIN_MESSAGE.ordinal
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_STICKER.type -> ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal
               else -> ChatDefines.CodeChatDefinition.CODE_LOAD_MORE_LOCAL.ordinal
          }
     }

     // action_type has no JSON mapping and stays null unless code sets it, while action_user is
     // filled from the "action_user" key.
     var action_type: String? = null
     @Expose
     @SerializedName("action_user")
     var action_user: UserPost? = null
     // remainLocal and state are local values with no JSON key; both start at 0 and are not
     // parceled.
     var remainLocal = 0
     var state = 0

     // Flattens the payload for the current content_type into a positional array of strings, with
     // null wherever a part of the attachment is missing and numbers turned into text. For an
     // audio message with duration 12 the result is [audio, "12"]; for a location it is [lat, lon,
     // address, title]. Readers of the array rely on these positions, so changing an order or a
     // length here changes what they read. Types without their own branch, such as the headline
     // types, the sticker type or FILES_XMPP, fall to else and give only [text].
     fun getDataCreatedParam(): Array<String?> {
          return when (content_type) {
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type -> {
                    arrayOf(attachment?.audio?.audio, attachment?.audio?.duration?.toString())
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type -> {
                    arrayOf(
                         attachment?.video?.video,
                         attachment?.video?.videoThumbnail,
                         attachment?.video?.preview,
                         attachment?.video?.duration?.toString(),
                         attachment?.video?.ratio
                    )
               }
               // The XMPP photo type shares the plain photo layout of path, original and ratio.
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type, ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type -> {
                    arrayOf(
                         attachment?.image?.path,
                         attachment?.image?.original,
                         attachment?.image?.ratio
                    )
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type -> {
                    arrayOf(attachment?.event?.uuid)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type -> {
                    arrayOf(attachment?.challenge?.uuid)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type -> {
                    arrayOf(attachment?.partner?.uuid)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type -> {
                    arrayOf(attachment?.member?.uuid)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type -> {
                    // The quote layout holds four entries: the quoted message's id, content and
                    // type, followed by this message's own text.
                    arrayOf(attachment?.quote?.messageId, attachment?.quote?.content, attachment?.quote?.content_type, text)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type -> {
                    arrayOf(attachment?.post?.uuid)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type -> {
                    arrayOf(attachment?.promotion?.uuid)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type -> {
                    arrayOf(attachment?.contact?.name, attachment?.contact?.phone)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type -> {
                    arrayOf(text)
               }
               // A system message carries its payload in text, giving the same one-entry array as
               // plain text.
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_SYSTEM_MESSAGE.type -> {
                    arrayOf(text)
               }
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type -> {
                    arrayOf(attachment?.location?.lat?.toString(), attachment?.location?.lon?.toString(), attachment?.location?.address, attachment?.location?.title)
               }
               // File entries come in the order type, path, name, size, and size is turned into
               // text, so 2048 becomes "2048".
               ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type -> {
                    arrayOf(attachment?.docs?.type, attachment?.docs?.path, attachment?.docs?.name, attachment?.docs?.size?.toString())
               }
               else -> {
                    arrayOf(text)
               }
          }
     }

     // Treats two messages as the same one when their chat_id values match, ignoring every other
     // field. Two messages that both still hold the default empty chat_id, or that both hold null,
     // count as the same.
     fun isTheSame(other: ChatData): Boolean {
          return if (chat_id == other.chat_id) true else false
     }

     // Compares by the attachment or text that matches the other message's content type.
     override fun equals(other: Any?): Boolean {
          // Only the other message's content_type picks the branch; this message's own
          // content_type and its chat_id are never checked. A match returns true at once. A
          // mismatch, an argument that is not ChatData, or a type with no branch here (challenge,
          // system message, XMPP photo, sticker or the headline types) falls through to false.
          // When both messages lack the compared attachment part, null == null makes them equal,
          // so two audio messages with no audio compare as equal.
          if (other is ChatData) {
               when (other.content_type) {
                    // Audio, video, image, contact, location and file parts are compared with
                    // their own equals. Event, partner, member, post and promotion are compared
                    // only by uuid, and quote only by messageId.
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type -> {
                         if (attachment?.audio == other.attachment?.audio) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type -> {
                         if (attachment?.video == other.attachment?.video) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type -> {
                         if (attachment?.image == other.attachment?.image) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type -> {
                         if (attachment?.event?.uuid == other.attachment?.event?.uuid) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type -> {
                         if (attachment?.partner?.uuid == other.attachment?.partner?.uuid) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type -> {
                         if (attachment?.member?.uuid == other.attachment?.member?.uuid) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type -> {
                         if (attachment?.quote?.messageId == other.attachment?.quote?.messageId) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type -> {
                         if (attachment?.post?.uuid == other.attachment?.post?.uuid) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type -> {
                         if (attachment?.promotion?.uuid == other.attachment?.promotion?.uuid) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type -> {
                         if (attachment?.contact == other.attachment?.contact) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type -> {
                         if (attachment?.location == other.attachment?.location) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type -> {
                         if (attachment?.docs == other.attachment?.docs) return true
                    }
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type -> {
                         // Trailing whitespace is ignored, so "hi " and "hi" are equal, but " hi"
                         // and "hi" are not.
                         if (text?.trimEnd() == other.text?.trimEnd()) return true
                    }
               }
          }
          return false
     }

     // equals compares only the field picked by the other message's content type, so no field
     // can be hashed consistently with it; every message shares one hash.
     override fun hashCode(): Int {
          return 0
     }

     // Gives one preview path, checked in this order: image at size Value1158, then the video
     // thumbnail, then the event's square_m image. Returns null when none of them is present.
     fun getMediaPathAttachment(): String? {
          // An image is chosen even when a video or event is also present. The chosen branch can
          // still give null when its inner field is missing, and it does not fall back to the next
          // option.
          return if (attachment != null) {
               if (attachment?.image != null) {
                    attachment?.image?.let { attachment?.getRawStringImage(it, TypeImageSize.Value1158) }
               } else if (attachment?.video != null) {
                    attachment?.video?.videoThumbnail
               } else if (attachment?.event != null) {
                    attachment?.event?.images?.square_m
               } else {
                    null
               }
          } else {
               null
          }
     }

     // Writes every constructor value in constructor order, which createFromParcel reads back by
     // position. Each nullable value is preceded by an int marker, 0 for null and 1 for present,
     // and only a present value follows it. For example, date_created = 42 writes 1 and then 42L,
     // while null writes only 0, and the reader then skips readLong.
     override fun writeToParcel(parcel: Parcel, flags: Int) {
          if (user_created == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               // user_created is a val, so the null check above lets it be used here without a
               // safe call.
               user_created.writeToParcel(parcel, flags)
          }
          parcel.writeString(chat_id)
          parcel.writeString(sender_name)
          parcel.writeString(ref)
          parcel.writeString(text)
          parcel.writeString(react_id)
          parcel.writeString(content_type)
          if (date_created == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeLong(date_created!!)
          }
          if (is_read == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeInt(is_read!!)
          }
          if (attachment == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               attachment?.writeToParcel(parcel, flags)
          }
          if (thread_id == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               thread_id?.writeToParcel(parcel, flags)
          }
          parcel.writeString(target_id)
          parcel.writeString(local_id)
          parcel.writeString(mid)
          parcel.writeString(read_mid)
          parcel.writeInt(target_type)
          parcel.writeInt(status)
          // member is non-null, so it is written with no marker, and the reader asserts the list
          // returned by createStringArrayList with !!.
          parcel.writeStringList(member)

          // A nullable list is written as a marker, then its size, then each item, so the reader
          // knows how many items to consume.
          if (read_user_list == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeInt(read_user_list.size)
               for(item in read_user_list) { item.writeToParcel(parcel, flags) }
          }

          parcel.writeInt(if (isLocalMessage) 1 else 0)
          // list_seen and list_react are non-null, so they skip the marker and start directly with
          // their size.
          parcel.writeInt(list_seen.size)
          for (item in list_seen) { item.writeToParcel(parcel, flags) }
          parcel.writeInt(list_react.size)
          for (item in list_react) { item.writeToParcel(parcel, flags) }

          parcel.writeInt(if (isInvited) 1 else 0)
          parcel.writeInt(if (isFetchingLinkData) 1 else 0)
          if (linkData == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               linkData?.writeToParcel(parcel, flags)
          }

          parcel.writeInt(if (isNormalChat) 1 else 0)
          // isDeleted has three states: marker 0 for null, or marker 1 followed by 1 for true or 0
          // for false.
          if (isDeleted == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeInt(if (isDeleted!!) 1 else 0)
          }
          parcel.writeString(conversation)
          parcel.writeString(fromJid)

          if (mentionUser == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeInt(mentionUser!!.size)
               for(item in mentionUser!!) { item.writeToParcel(parcel, flags) }
          }
          parcel.writeInt(if (isEdited) 1 else 0)
          parcel.writeString(groupName)
          parcel.writeString(groupAvatar)
          parcel.writeInt(if (isShare) 1 else 0)
          parcel.writeInt(if (isSelfReact) 1 else 0)
          parcel.writeInt(if (isPinedMsg) 1 else 0)
          // writeParcelable records the null case and the object's class itself, so no separate
          // marker is written; readParcelable on the reading side consumes exactly what it writes.
          parcel.writeParcelable(highlightMessage, flags)
     }

     // A Kotlin companion object named CREATOR is stored in a static field of that name on
     // ChatData, which is where Android looks for a Parcelable creator.
     companion object CREATOR : Parcelable.Creator<ChatData> {
          override fun createFromParcel(parcel: Parcel): ChatData {
               // Arguments are positional and must follow both the constructor order and the write
               // order. When a marker reads as 0, no value was written after it, so nothing more
               // is read for that field.
               return ChatData(
                    if (parcel.readInt() == 0) null else UserPost.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ChatAttachmentData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ThreadDataChild.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null else ArrayList<TargetData>().apply {
                              // The count written before the items is read first and sets how many
                              // TargetData entries are rebuilt; the lists below follow the same
                              // pattern.
                              repeat(parcel.readInt()) {
                                   add(TargetData.CREATOR.createFromParcel(parcel))
                              }
                    },
                    parcel.readInt() != 0,
                    ArrayList<UserPost>().apply {
                         // No marker comes before list_seen, matching the writer, so the first int
                         // read here is already its size.
                         repeat(parcel.readInt()) {
                              add(UserPost.CREATOR.createFromParcel(parcel))
                         }
                    },
                    ArrayList<ChildReactionData>().apply {
                         repeat(parcel.readInt()) {
                              add(ChildReactionData.CREATOR.createFromParcel(parcel))
                         }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelizeCreator<MetaDataLink>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<UserPost>().apply {
                         repeat(parcel.readInt()) {
                              add(UserPost.CREATOR.createFromParcel(parcel))
                         }
                    },
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable(ChatData::class.java.classLoader)
               )
          }

          /**
           * Lets the platform allocate typed arrays of ChatData, with every slot null until
           * filled.
           */
          override fun newArray(size: Int): Array<ChatData?> {
               return arrayOfNulls(size)
          }
     }
}
