/*
 * Describes the latest action on a message thread: who acted, the action type and time, a reaction
 * id, status, message ids and references, the chat message, member ids and the thread. It maps
 * short JSON keys through Gson and supports Parcel round trips. writeToParcel and CREATOR must
 * agree on field order and on each null encoding. Nested UserPost and ThreadDataChild values each
 * get a 0/1 presence flag. The message goes through writeParcelable, and member goes through a
 * string list.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildLastMessageThreadData(
    @Expose
    @SerializedName("u") var action_user: UserPost? = null,
    @Expose
    @SerializedName("ty") val action_type: String? = null,
    @Expose
    @SerializedName("ti") val action_time: Long = 0L,
    @Expose
    @SerializedName("react_id") var react_id: String? = null,
    @Expose
    @SerializedName("status") var status: Int = 0,
    @Expose
    @SerializedName("mid") var mid: String? = null,
    @Expose
    @SerializedName("ref") var ref: String? = null,
    @Expose
    @SerializedName("m") var message: ChatData? = null,
    @Expose
    @SerializedName("member") val member: List<String>? = null,
    @Expose
    @SerializedName("thread") val thread: ThreadDataChild? = null,
) : CoreData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means no user follows; flag 1 is followed by UserPost's own fields, which
        // createFromParcel reads back through UserPost.CREATOR.
        if (action_user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action_user!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(action_type)
        // action_time and status are non-null primitives, so they are written directly with no
        // presence flag.
        parcel.writeLong(action_time)
        parcel.writeString(react_id)
        parcel.writeInt(status)
        parcel.writeString(mid)
        parcel.writeString(ref)
        // writeParcelable records the concrete class together with the value, and readParcelable
        // on the read side needs a class loader to rebuild it.
        parcel.writeParcelable(message, flags)
        // A null member list is written so that createStringArrayList returns null again, so no
        // separate presence flag is needed.
        parcel.writeStringList(member)
        if (thread == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Unlike action_user, thread is a val, so the null check smart-casts it and no !! is
            // needed.
            thread.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildLastMessageThreadData> {
            override fun createFromParcel(parcel: Parcel): ChildLastMessageThreadData {
                return ChildLastMessageThreadData(
                    if (parcel.readInt() == 0) null
                    else UserPost.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(ChildLastMessageThreadData::class.java.classLoader),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null
                    else ThreadDataChild.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<ChildLastMessageThreadData?> {
                return arrayOfNulls(size)
            }
        }
    }


}
