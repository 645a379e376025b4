/*
 * Maps a group member's uuid, name, creation time and avatar from JSON and converts it into the
 * UserPost or TargetData models. It also writes and restores those four fields through a Parcel.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildGroupMemberData(
    @Expose
    @SerializedName("uuid"        ) val uuid         : String?  = null,
    @Expose
    @SerializedName("name"        ) val name         : String?  = null,
    @Expose
    @SerializedName("date_created") val date_created : Long?    = null,
    @Expose
    @SerializedName("avatar"      ) val avatar       : Any?     = null

):CoreGroupData() {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode, copy and
     * toString, and it is not written to the parcel; a member restored by CREATOR always starts
     * with isOwner false.
     */
    var isOwner : Boolean = false

    /**
     * A null uuid stays null here, while convertToModel2 turns it into an empty string; both
     * functions turn a null name into an empty string.
     */
    fun convertToModel() : UserPost {
        return UserPost(
            uuid = uuid,
            name = name?:"",
            avatar = avatar
        )
    }

    fun convertToModel2() : TargetData {
        return TargetData(
            uuid = uuid?:"",
            name = name?:"",
            avatar = avatar,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        // date_created is nullable, so a 0/1 flag records whether a long follows; createFromParcel
        // reads the long only after reading 1.
        if (date_created == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date_created)
        }
        // avatar has type Any?, so writeValue tags it with its runtime type, and readValue needs
        // this class's loader to rebuild it.
        parcel.writeValue(avatar)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildGroupMemberData> {
            override fun createFromParcel(parcel: Parcel): ChildGroupMemberData {
                return ChildGroupMemberData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else parcel.readLong(),
                    parcel.readValue(
                        ChildGroupMemberData::class.java.classLoader
                    )
                )
            }

            override fun newArray(size: Int): Array<ChildGroupMemberData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
