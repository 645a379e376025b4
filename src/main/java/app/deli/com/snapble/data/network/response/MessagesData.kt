/*
 * Holds a page of chat messages, their pagination and a last-message record, read by Gson and
 * passed between Android components as a Parcelable. The parcel constructor must read in exactly
 * the order writeToParcel writes: the message count, each message, then a 0/1 flag before each
 * optional object. If either side changes, the other must change the same way, or later fields are
 * read from the wrong bytes.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessagesData(
    @Expose
    @SerializedName("messages")
    val messages: List<ChatData> = ArrayList<ChatData>(),

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null,

    @Expose
    @SerializedName("message")
    val message: LastMessageData? = null
) : CoreData(), Parcelable {
    // Parcelable implementation
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        messages = mutableListOf<ChatData?>().apply {
            // The count comes first; for example, 3 means three readParcelable calls follow before
            // the pagination flag.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readParcelable<ChatData>(MessagesData::class.java.classLoader))
            }
        } as List<ChatData>,
        pagination = if (parcel.readInt() == 0) null else Pagination.CREATOR.createFromParcel(parcel),
        message = if (parcel.readInt() == 0) null else LastMessageData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messages.size)
        messages.forEach { parcel.writeParcelable(it, flags) }

        // Flag 1 means the object's fields follow and 0 means null, which matches the
        // constructor's readInt check.
        pagination?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        message?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MessagesData> {
        override fun createFromParcel(parcel: Parcel): MessagesData {
            return MessagesData(parcel)
        }

        override fun newArray(size: Int): Array<MessagesData?> {
            return arrayOfNulls(size)
        }
    }
}
