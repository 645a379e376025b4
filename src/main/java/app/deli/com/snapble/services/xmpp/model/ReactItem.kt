/*
 * Records one user's reaction, parsed by Gson from snake_case JSON keys and stored by Realm as an
 * embedded object inside its parent. The user property turns the stored id and name into a
 * UserPost, building a new one on each read.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.UserPost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ReactItem: RealmObject(), Parcelable {

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("xmlns")
    @Expose
    var xmlns: String? = null

    @SerializedName("react_id")
    @Expose
    var reactId: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    val user: UserPost get() {
        // A null name becomes "Snapble", while userId is passed through as it is and may still be
        // null. Example: userId "u1" with no name gives UserPost("u1", "Snapble").
        return UserPost(userId,name?:"Snapble")
    }

    companion object CREATOR : Parcelable.Creator<ReactItem> {
        override fun createFromParcel(parcel: Parcel): ReactItem {
            parcel.readInt()
            return ReactItem()
        }

        override fun newArray(size: Int): Array<ReactItem?> {
            return arrayOfNulls(size)
        }
    }
}
