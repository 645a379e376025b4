/*
 * Carries the uuid, creation time, text and content type of a conversation's latest message. Gson
 * reads it from JSON, and it is copied through a Parcel, whose writer and CREATOR handle the same
 * four values in the same order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastMessageChildData(

    @field:Expose
    @field:SerializedName("uuid")
    val uuid: String? = null,

    @field:Expose
    @field:SerializedName("date_created")
    val date_created: Long? = 0L,

    @field:Expose
    @field:SerializedName("content")
    val content: String? = null,

    @field:Expose
    @field:SerializedName("content_type")
    val content_type: String? = null

) : CoreData() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        // date_created is nullable, so a set value writes a 1 marker followed by the long, and
        // null writes a lone 0. For example, the default 0L writes 1 then 0 and is restored as 0L,
        // not null.
        date_created?.let { it1 ->
            out.writeInt(1)
            out.writeLong(it1)
        } ?: out.writeInt(0)
        out.writeString(content)
        out.writeString(content_type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastMessageChildData> {
            override fun createFromParcel(parcel: Parcel) = LastMessageChildData(
                uuid = parcel.readString(),
                date_created = if (parcel.readInt() == 0) null else parcel.readLong(),
                content = parcel.readString(),
                content_type = parcel.readString()
            )

            override fun newArray(size: Int): Array<LastMessageChildData?> = arrayOfNulls(size)
        }
    }
}
