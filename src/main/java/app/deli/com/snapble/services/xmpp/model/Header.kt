/*
 * Stores a user ID, a name and an avatar, plus a group name and group avatar, as a Realm embedded
 * object that lives only inside a parent Realm object. The same object is also Parcelable. Gson
 * maps the snake_case JSON keys onto the fields. writeToParcel writes the six strings in
 * declaration order, and CREATOR reads them back through the constructor in that same order.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass( embedded = true)
open class Header : RealmObject, Parcelable {

    @Expose
    @SerializedName("xmlns")
    var xmlns: String? = null

    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("avatar")
    var avatar: String? = null

    @Expose
    @SerializedName("group_avatar")
    var groupAvatar: String? = null

    @Expose
    @SerializedName("group_name")
    var groupName: String? = null

    /**
     * Every argument defaults to null, so Header() yields an object with all six fields unset.
     */
    constructor(
        xmlns: String? = null,
        userId: String? = null,
        name: String? = null,
        avatar: String? = null,
        groupAvatar: String? = null,
        groupName: String? = null
    ) {
        this.xmlns = xmlns
        this.userId = userId
        this.name = name
        this.avatar = avatar
        this.groupAvatar = groupAvatar
        this.groupName = groupName
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xmlns)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(groupAvatar)
        parcel.writeString(groupName)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Arguments are passed by position, so their order must match the write order in
     * writeToParcel: xmlns, userId, name, avatar, groupAvatar, groupName.
     */
    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
