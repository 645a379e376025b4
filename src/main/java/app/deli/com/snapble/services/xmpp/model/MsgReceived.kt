/*
 * Embedded Realm object carrying an id that Gson fills from the JSON key "id". It is also
 * Parcelable.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class MsgReceived : RealmObject(), Parcelable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgReceived> {
        override fun createFromParcel(parcel: Parcel): MsgReceived {
            // Consumes the one int that writeToParcel wrote, so the parcel position stays aligned
            // for any data read after this object.
            parcel.readInt()
            return MsgReceived()
        }

        override fun newArray(size: Int): Array<MsgReceived?> {
            return arrayOfNulls(size)
        }
    }
}
