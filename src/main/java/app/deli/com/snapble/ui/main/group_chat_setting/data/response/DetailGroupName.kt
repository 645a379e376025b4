/*
 * Holds a group's uuid, name and avatar as read from the JSON keys of the same names, and copies
 * them through an Android Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailGroupName (
    @SerializedName("uuid")
    @Expose
    val uuid: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("avatar")
    @Expose
    val avatar: Any? = null
) : CoreData(){
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(DetailGroupName::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        // writeValue stores a type marker ahead of the avatar, which readValue uses to rebuild it;
        // the value must be a type that Parcel accepts.
        parcel.writeValue(avatar)
    }

    companion object CREATOR : Parcelable.Creator<DetailGroupName> {
        override fun createFromParcel(parcel: Parcel): DetailGroupName {
            return DetailGroupName(parcel)
        }

        override fun newArray(size: Int): Array<DetailGroupName?> {
            return arrayOfNulls(size)
        }
    }

}
