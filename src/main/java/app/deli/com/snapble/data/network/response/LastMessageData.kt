/*
 * Describes one conversation entry: its ids, pin, mute and secret flags, unread count, latest
 * message, the other party, a time value and an activity status. Gson parses it, and it is moved
 * between components as a Parcel. writeToParcel emits the ten fields in declaration order, and
 * CREATOR reads them back in exactly that order, with each nullable value preceded by a 1/0
 * marker. The nested LastMessageChildData and UserPost are written by their own writeToParcel and
 * rebuilt by their own CREATOR, so their formats must line up with this sequence too.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastMessageData(
    @field:Expose
    @field:SerializedName("conversation_id")
    var conversationId: String? = null,
    var last_message_id: String? = null,
    @field:Expose
    @field:SerializedName("is_pin")
    var isPined: Int? = 0,
    @field:Expose
    @field:SerializedName("is_mute")
    var isMuted: Int? = 0,
    @field:Expose
    @field:SerializedName("is_secret")
    var is_secret: Int? = 0,
    @field:Expose
    @field:SerializedName("num_unread")
    var num_unread: Int = 0,

    @field:Expose
    @field:SerializedName("last_message")
    val last_message: LastMessageChildData? = null,

    @field:Expose
    @field:SerializedName("target")
    val target: UserPost? = null,

    @field:Expose
    @field:SerializedName("time")
    var time: Long = 0L,
    @field:Expose
    @field:SerializedName("activity_status")
    var activity_status: Int? = 0,
) : ChatData(){

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conversationId)
        out.writeString(last_message_id)
        // Each nullable Int takes two slots when set (1, value) and one slot when null (0). For
        // example, isPined = 1 writes 1, 1, while a null isPined writes just 0.
        isPined?.let { it1 ->
            out.writeInt(1)
            out.writeInt(it1)
        } ?: out.writeInt(0)
        isMuted?.let { it1 ->
            out.writeInt(1)
            out.writeInt(it1)
        } ?: out.writeInt(0)
        is_secret?.let { it1 ->
            out.writeInt(1)
            out.writeInt(it1)
        } ?: out.writeInt(0)
        // num_unread and time are non-null, so they are written bare with no marker, and
        // createFromParcel reads them directly without expecting one.
        out.writeInt(num_unread)
        last_message?.let { it1 ->
            out.writeInt(1)
            it1.writeToParcel(out,flags)
        } ?: out.writeInt(0)
        target?.let { it1 ->
            out.writeInt(1)
            it1.writeToParcel(out,flags)
        } ?: out.writeInt(0)
        out.writeLong(time)
        // activity_status is written last and read last. A new field must be appended at the same
        // position in both this method and createFromParcel, or every later read shifts.
        activity_status?.let { it1 ->
            out.writeInt(1)
            out.writeInt(it1)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastMessageData> {
            override fun createFromParcel(parcel: Parcel) = LastMessageData(
                conversationId = parcel.readString(),
                last_message_id = parcel.readString(),
                isPined = if (parcel.readInt() == 0) null else parcel.readInt(),
                isMuted = if (parcel.readInt() == 0) null else parcel.readInt(),
                is_secret = if (parcel.readInt() == 0) null else parcel.readInt(),
                num_unread = parcel.readInt(),
                last_message = if (parcel.readInt() == 0) null else LastMessageChildData.CREATOR.createFromParcel(parcel),
                target = if (parcel.readInt() == 0) null else UserPost.CREATOR.createFromParcel(parcel),
                time = parcel.readLong(),
                activity_status = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<LastMessageData?> = arrayOfNulls(size)
        }
    }
}
