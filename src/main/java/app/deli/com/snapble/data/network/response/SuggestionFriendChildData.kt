/*
 * Holds one suggested-friend entry that Gson fills by @SerializedName keys, and copies it into an
 * Android Parcel and back. A Parcel is read by position, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and any change to the fields
 * must be made on both sides.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionFriendChildData(
        @Expose
        @SerializedName("uuid")
    val uuid: String? = null,
        @Expose
        @SerializedName("gender")
    val gender: String? = null,
        @Expose
        @SerializedName("title")
    val title: String? = null,
        @Expose
        @SerializedName("name")
    val name: String? = null,
        @Expose
        @SerializedName("sent_request")
    var sent_request: SentRequestFollowData? = null,
        @Expose
        @SerializedName("followed")
    var followed: Int = 0,
        @Expose
        @SerializedName("avatar")
    val avatar: Any? = null,
        @Expose
        @SerializedName("num_followed")
    val num_followed: Int = 0,
        @Expose
        @SerializedName("cover")
    val cover: String? = null,
    var isMore: Boolean = false,
    var isSelected: Boolean = false
): CoreData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(gender)
        parcel.writeString(title)
        parcel.writeString(name)
        // A presence flag comes before the nested object: 0 means null, and 1 means a
        // SentRequestFollowData parcel follows. The reader checks this flag before it calls that
        // type's CREATOR.
        if (sent_request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sent_request!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(followed)
        // avatar is typed Any, so writeValue records a type tag with the value, and readValue
        // needs a class loader to rebuild it.
        parcel.writeValue(avatar)
        parcel.writeInt(num_followed)
        parcel.writeString(cover)
        // Booleans are written as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (isMore) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestionFriendChildData> {
            // Kotlin evaluates arguments left to right, so each read fills the constructor
            // parameter that the writer wrote in the same position.
            override fun createFromParcel(parcel: Parcel): SuggestionFriendChildData = SuggestionFriendChildData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SentRequestFollowData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readValue(SuggestionFriendChildData::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                 parcel.readInt() !=0, parcel.readInt() !=0
            )

            override fun newArray(size: Int): Array<SuggestionFriendChildData?> = arrayOfNulls(size)
        }
    }
}
