/*
 * Holds one id string that Gson reads from the "id" key; because the class is embedded, Realm
 * stores it only inside a parent object.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Seen : RealmObject(), Parcelable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only that int is written, never id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Seen> = object : Parcelable.Creator<Seen> {
            // Consumes the single int from writeToParcel and returns a new Seen whose id is null.
            override fun createFromParcel(parcel: Parcel): Seen {
                val seen = Seen()
                parcel.readInt()
                return seen
            }

            override fun newArray(size: Int): Array<Seen?> {
                return arrayOfNulls<Seen>(size)
            }
        }
    }
}
