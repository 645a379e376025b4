/*
 * Models a user or chat target that Gson fills from JSON and that is passed between Android
 * components as a Parcelable. Properties marked @Transient are skipped by Gson's default settings,
 * so they hold only local chat state such as pin, connection and search values. Equality and
 * hashing use uuid alone. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order, and each nullable nested object is preceded by a 1 or 0 presence flag.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The constructor parameter order matters because createFromParcel passes its values by position.
 * A JSON key of either "uuid" or "id" fills uuid.
 */
data class UserPost(
    @Expose
    @SerializedName(value = "uuid", alternate = ["id"])
    var uuid: String? = null,
    @Expose
    @SerializedName(value = "name")
    var name: String = "",
    @Expose
    @SerializedName(value = "followed")
    var followed: Int = 0,
    @Expose
    @SerializedName(value = "avatar")
    var avatar: Any? = null,
    @Expose
    @SerializedName(value = "cover")
    var cover: Any? = null,
    var target_type: Int = 0,
    var conversationId: String? = null,
    var is_selected: Boolean = false,
    @Expose
    @SerializedName(value = "sent_request")
    var sent_request: SentRequestFollowData? = null,

    var user_id: String?=null,
    var dbUUID:String?=null,
    var user_created:String?=null,
    var isSecretChat:Int=0,

    @Expose
    @SerializedName(value = "following_me")
    var following_me:Int=0,
    @Expose
    @SerializedName(value = "follow_request")
    var follow_request:SentRequestFollowData?=null,

    @Expose
    @SerializedName(value = "is_blocked_their")
    var isBlockedTheir:Int=0,
    @Expose
    @SerializedName(value = "is_blocked_me")
    var isBlockedMe:Int=0,
    @Expose
    @SerializedName(value = "user_added")
    var user_added:UserPost?=null,
    @Transient
    var result:Int=0,
    @Transient
    var member:Int=0,
    @Transient
    var user_activity_status:Int?=0,
    @Transient
    var isNormalChat: Boolean=false,
    @Transient
    var conversationJid: String?=null,
    @Transient
    @SerializedName(value = "group_name")
    var groupName: String?=null,
    @Transient
    var isConnect: Boolean=false,

    @Transient
    var threadId:String?=null,

    @Transient
    var isPinMessage: Boolean=false,
    @Expose
    @SerializedName(value = "role")
    var role: String="member",
    @Transient
    var onlineMember:Int=0,
    @Transient
    var keyChatSearch:String? = null,
) : CoreData() {

    // Clears only the identity and display fields (uuid, avatar, name, followed and target_type),
    // so follow, block and chat state stay as they were.
    fun reset() {
        uuid = null
        avatar = null
        name = ""
        followed = 0
        target_type = 0
    }

    // A null uuid becomes "" and a null avatar is passed as "" to getRawStringImage at size
    // Value240.
    fun convertToModel(): TargetData {
        return TargetData(
            uuid?:"",
            name,
            getRawStringImage(avatar ?: "", TypeImageSize.Value240))
    }

    // Replaces the data-class equality that compares every property. Two posts with the same uuid
    // are equal even if their names differ, and two posts whose uuid is null are also equal.
    override fun equals(other: Any?): Boolean {
        return other is UserPost && uuid == other.uuid
    }

    // Hashes uuid only, so it matches equals, and a null uuid gives 0.
    override fun hashCode(): Int {
        return uuid?.hashCode() ?: 0
    }

    // Booleans are written as 1 or 0. Any new field must be added at the same position here and in
    // createFromParcel, or every later read will be shifted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(uuid)
            writeString(name)
            writeInt(followed)
            writeValue(avatar)
            writeValue(cover)
            writeInt(target_type)
            writeString(conversationId)
            writeInt(if (is_selected) 1 else 0)
            // Writes the flag 1 and then the nested object's fields inline, or writes only 0, so
            // the reader knows whether to read an object.
            sent_request?.let { item->
                writeInt(1)
                item.writeToParcel(this, flags)
            }?:run {
                writeInt(0)
            }
            writeString(user_id)
            writeString(dbUUID)
            writeString(user_created)
            writeInt(isSecretChat)
            writeInt(following_me)
            follow_request?.let { item->
                writeInt(1)
                item.writeToParcel(this, flags)
            }?:run {
                writeInt(0)
            }
            writeInt(isBlockedTheir)
            writeInt(isBlockedMe)
            // user_added is a UserPost, so this recurses through the same method.
            user_added?.let { item->
                writeInt(1)
                item.writeToParcel(this, flags)
            }?:run {
                writeInt(0)
            }
            writeInt(result)
            writeInt(member)
            // A flag is written before the value so that null comes back as null rather than 0.
            user_activity_status?.let { item->
                writeInt(1)
                writeInt(item)
            }?:run {
                writeInt(0)
            }
            writeInt(if (isNormalChat) 1 else 0)
            writeString(conversationJid)
            writeString(groupName)
            writeInt(if (isConnect) 1 else 0)
            writeString(threadId)
            writeInt(if (isPinMessage) 1 else 0)
            writeString(role)
            writeInt(onlineMember)
            writeString(keyChatSearch)

        }

    }

    companion object CREATOR : Parcelable.Creator<UserPost> {
        override fun createFromParcel(parcel: Parcel): UserPost {
            // Kotlin evaluates arguments left to right, so each read takes the next value in write
            // order. For example, a flag of 0 in the sent_request slot gives null, and the next
            // read is user_id.
            return UserPost(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readValue(UserPost::class.java.classLoader),
                parcel.readValue(UserPost::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SentRequestFollowData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else SentRequestFollowData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size in which every entry is null.
         */
        override fun newArray(size: Int): Array<UserPost?> {
            return arrayOfNulls(size)
        }
    }

}
