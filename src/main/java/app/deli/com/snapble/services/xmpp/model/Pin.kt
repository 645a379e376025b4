/*
 * Holds one pin record that Gson reads from JSON and Realm stores as an embedded object. An
 * embedded object has no primary key and exists only inside its parent record. The user id, pin
 * time and xmlns properties map to the snake_case JSON keys named in their annotations.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Pin: RealmObject(), Parcelable {

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    /**
     * pinnedAt is a nullable Long, so a missing pinned_at key leaves it null rather than zero.
     */
    @SerializedName("pinned_at")
    @Expose
    var pinnedAt: Long? = null

    @SerializedName("xmlns")
    @Expose
    var xmlns: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)

    }

    companion object CREATOR : Parcelable.Creator<Pin> {
        override fun createFromParcel(parcel: Parcel): Pin {
            parcel.readInt()
            return Pin()
        }

        override fun newArray(size: Int): Array<Pin?> {
            return arrayOfNulls(size)
        }
    }
}
