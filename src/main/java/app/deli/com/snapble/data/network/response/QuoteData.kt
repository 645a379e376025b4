/*
 * Holds a quoted chat message that Gson fills from JSON; `sender_id` has no Gson annotations.
 * Equality and hashing use only `messageId`, which comes from the JSON key "uuid". Because of
 * this, two quotes with the same id count as one in sets and maps, whatever their other fields
 * hold. Parceling writes a presence flag before `sent_time`, `user_created` and `att`.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuoteData(
        @Expose @SerializedName("sent_time") var sent_time: Long? = null,
        @Expose @SerializedName("sender_name") var sender_name: String? = "",
        @Expose @SerializedName("user_created") var user_created: UserPost? = null,
        @Expose @SerializedName("uuid") var messageId: String? = null,
        @Expose @SerializedName("content") var content: String? = null,
        @Expose @SerializedName("content_type") val content_type: String? = null,
        @Expose @SerializedName("att") var att: ChatAttachmentData? = null,
        var sender_id: String? = ""
) : CoreData(), Parcelable {
    /**
     * Mirrors the write order in `writeToParcel`, and nested objects are rebuilt by their own
     * `CREATOR`. For example, a leading flag of 0 gives a null `sent_time`, and the next value
     * read becomes `sender_name`.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserPost.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ChatAttachmentData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    /**
     * Ignores every field except `messageId`, so two quotes that both have a null `messageId` are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is QuoteData && messageId == other.messageId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = absent, 1 = present)
        val sentTime = sent_time
        if (sentTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sentTime)
        }
        parcel.writeString(sender_name)
        val userCreated = user_created
        if (userCreated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userCreated.writeToParcel(parcel, flags)
        }
        parcel.writeString(messageId)
        parcel.writeString(content)
        parcel.writeString(content_type)
        val attachment = att
        if (attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attachment.writeToParcel(parcel, flags)
        }
        parcel.writeString(sender_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the hash of messageId only, to agree with equals; a null messageId gives 0.
     */
    override fun hashCode(): Int {
        return messageId?.hashCode() ?: 0
    }

    /**
     * Android uses this `CREATOR` to rebuild instances through the parcel constructor. `newArray`
     * returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<QuoteData> {
        override fun createFromParcel(parcel: Parcel): QuoteData {
            return QuoteData(parcel)
        }

        override fun newArray(size: Int): Array<QuoteData?> {
            return arrayOfNulls(size)
        }
    }


}
