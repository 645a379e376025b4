/*
 * Holds the detail record of a one-to-one chat as Gson parses it from JSON, and turns it into an
 * Android Parcel and back. writeToParcel writes the fields in a fixed order. createFromParcel in
 * CREATOR reads them in the same order and passes each value by position to the constructor. Any
 * change to the fields, their order or their null handling must be made the same way on both
 * sides, or later reads land on the wrong values. Several fields are var, so callers can change
 * name, block, mute, secret, pin and hidden state after parsing.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleDetailChat(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("avatar")
    val avatar: Any? = null,

    @Expose
    @SerializedName("user")
    val user: TargetData? = null,

    @Expose
    @SerializedName("is_allow_connected")
    val is_allow_connected: Int? = null,

    @Expose
    @SerializedName("is_blocked")
    var is_blocked: Int = 0,

    @Expose
    @SerializedName("react_list")
    val reactList: List<ChildReactionData> = arrayListOf(),

    @Expose
    @SerializedName("is_connected")
    val is_connected: Int? = null,

    @Expose
    @SerializedName("mute")
    var mute: Int = 0,

    @Expose
    @SerializedName("is_secret")
    var is_secret: Int? = null,

    @Expose
    @SerializedName("pin")
    var pin: Int = 0,

    @Expose
    @SerializedName("hidden")
    var is_hidden: Int = 0,

    @Expose
    @SerializedName("date_created")
    val date_created: Long? = 0L,

    @Expose
    @SerializedName("delete_read_message_after")
    val delete_read_message_after: Int? = null,

    @Expose
    @SerializedName("delete_unread_message_after")
    val delete_unread_message_after: Int? = null
) : CoreData() {
    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // uuid and name have no presence flag because writeString records null itself and
        // readString gives it back.
        parcel.writeString(uuid)
        parcel.writeString(name)
        // avatar is typed Any, so writeValue tags its runtime type; reading it needs the class
        // loader passed in createFromParcel, and a value writeValue cannot handle makes the write
        // throw.
        parcel.writeValue(avatar)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested user writes its own fields inline, so TargetData.CREATOR must read them
            // straight after the flag.
            user.writeToParcel(parcel, flags)
        }

        if (is_allow_connected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_allow_connected)
        }

        // is_blocked, mute, pin and is_hidden are non-null Ints, so they are written with no
        // presence flag and read back with a plain readInt.
        parcel.writeInt(is_blocked)

        // The count goes first so the reader knows how many records follow; for example, two
        // reactions write 2 and then two records, and an empty list writes only 0.
        parcel.writeInt(reactList.size)
        reactList.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (is_connected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_connected)
        }

        parcel.writeInt(mute)

        if (is_secret == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_secret ?: 0)
        }

        parcel.writeInt(pin)
        parcel.writeInt(is_hidden)

        if (date_created == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // date_created defaults to 0L but can be null from JSON; null writes only the 0 flag
            // and reads back as null, not 0L.
            parcel.writeLong(date_created ?: 0L)
        }
        if (delete_read_message_after == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delete_read_message_after ?: 0)
        }
        if (delete_unread_message_after == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delete_unread_message_after ?: 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleDetailChat> {
            override fun createFromParcel(parcel: Parcel): SingleDetailChat {
                // Kotlin evaluates arguments left to right, so each read here matches the write at
                // the same position in writeToParcel.
                return SingleDetailChat(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(SingleDetailChat::class.java.classLoader),
                    if (parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.run {
                        val arr = mutableListOf<ChildReactionData>()
                        // Reads the count written before the reactions; a count of zero skips the
                        // loop and gives an empty list.
                        val countData = parcel.readInt()
                        for (i in 0 until countData) {
                            arr.add(ChildReactionData.CREATOR.createFromParcel(parcel))
                        }
                        arr
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SingleDetailChat?> {
                // Lets Android build typed arrays of this class, with every slot starting as null.
                return arrayOfNulls(size)
            }
        }
    }
}
