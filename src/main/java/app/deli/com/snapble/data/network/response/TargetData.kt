/*
 * Describes a target record that Gson fills from JSON and that is copied to and from an Android
 * Parcel. Writes and reads are matched by position, so writeToParcel and CREATOR must keep the
 * same field order. The nullable seen_time and isNormal each get a presence flag. getUuidChat and
 * convertToModel build their results from the stored fields.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TargetData(
        @Expose
        @SerializedName("uuid")
    var uuid: String? = null,
        @Expose
        @SerializedName("name")
    var name: String? = null,
        @Expose
        @SerializedName("avatar")
    var avatar:  Any? = null,
        @Expose
        @SerializedName("cover")
    var cover: Any? = null,
        @Expose
        @SerializedName("is_connected")
    val is_connected: Int = 0,
        @Expose
        @SerializedName("user_created")
    val user_created: String? = null,
        @Expose
        @SerializedName("seen_time")
    val seen_time: Long? = 0,
    var target_type: Int = 0,
    var is_selected: Boolean = false,
    var thread_id: String? = null,
    var group_id: String? = null,
    var user_id: String? = null,
    var dbUUID: String? = null,
    @Expose
    @SerializedName("num_post_in_event")
    val numPost: Int = 0,

    var isNormal: Boolean? = false,
   ) : CoreData() {

    /**
     * Prefers the group id: group_id "g1" with uuid "u1" gives "g1". When group_id is null it
     * gives "u1", and it returns null when both are null.
     */
    fun getUuidChat(): String? {
        return group_id ?: uuid
    }

    /**
     * Copies only uuid, name and avatar. A null avatar is passed to getRawStringImage as an empty
     * string, so that call never receives null.
     */
    fun convertToModel(): ChildGroupMemberData {

        return ChildGroupMemberData(
            uuid = uuid,
            name= name,
            avatar= getRawStringImage(avatar ?: "")
        )
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeValue(avatar)
        parcel.writeValue(cover)
        parcel.writeInt(is_connected)
        parcel.writeString(user_created)
        if (seen_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(seen_time)
        }
        parcel.writeInt(target_type)
        parcel.writeInt(if (is_selected) 1 else 0)
        parcel.writeString(thread_id)
        parcel.writeString(group_id)
        parcel.writeString(user_id)
        parcel.writeString(dbUUID)
        parcel.writeInt(numPost)
        // isNormal is a nullable Boolean, so it can take two ints: a flag of 0 alone means null,
        // and otherwise a flag of 1 is followed by 1 or 0. For false the writer emits 1, 0, and
        // the reader turns that back into false, not null.
        if (isNormal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNormal == true) 1 else 0)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TargetData> {
            override fun createFromParcel(parcel: Parcel): TargetData = TargetData(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(TargetData::class.java.classLoader),
                parcel.readValue(TargetData::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()  != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()  != 0
            )

            override fun newArray(size: Int): Array<TargetData?> = arrayOfNulls(size)
        }
    }
}
