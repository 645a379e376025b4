/*
 * Holds one home-feed item that Gson builds from JSON using the serialized names, and lets it be
 * passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, with an int flag before each nested object, and CREATOR.createFromParcel
 * reads them back in that same order. Adding, removing or reordering a field means changing both
 * sides together, or every later field is read from the wrong position.
 */
package app.deli.com.snapble.data.network.response.home

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildIndexHomeData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("event")
    val event: EventData? = null,

    @Expose
    @SerializedName("user")
    val user: UserPost? = null,

    @Expose
    @SerializedName("content")
    val content: String? = null,

    @Expose
    @SerializedName("obj_type")
    val obj_type: String? = null,

    @Expose
    @SerializedName("owner")
    val owner: TargetData? = null,

    @Expose
    @SerializedName("attachment")
    val attachment: AttachmentData? = null
) : CoreData(), Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<ChildIndexHomeData> {
        /**
         * Arguments are read in constructor order, which matches the write order. Each flag int is
         * read before the nested creator consumes that object's own fields. For example, if event
         * was null, the next int after the uuid string is the user flag.
         */
        override fun createFromParcel(parcel: Parcel): ChildIndexHomeData {
            // Nullable nested objects are preceded by a presence flag (0 = null)
            return ChildIndexHomeData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else EventData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserPost.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) AttachmentData.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ChildIndexHomeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null uuid is written as a null string, and readString gives null back.
        out.writeString(uuid)
        // A 0 flag with no payload tells the reader to skip EventData's creator entirely.
        if (event == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            event.writeToParcel(out, flags)
        }

        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }

        // content and obj_type sit between user and owner here, and they must stay in that
        // position on the read side too.
        out.writeString(content)

        out.writeString(obj_type)
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            owner.writeToParcel(out, flags)
        }

        // attachment is written last. The reader checks the flag with != 0, which accepts the same
        // values as the == 0 form used above.
        if (attachment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attachment.writeToParcel(out, flags)
        }
    }


}
