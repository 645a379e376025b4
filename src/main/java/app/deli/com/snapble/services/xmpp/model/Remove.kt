/*
 * Holds one origin_id string that Gson fills from JSON; because the class is embedded, Realm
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
open class Remove : RealmObject(), Parcelable {
    @SerializedName("origin_id")
    @Expose
    var originId: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single int goes into the parcel, and createFromParcel reads exactly that one int
     * back, so the two sides must stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Remove> = object : Parcelable.Creator<Remove> {
            override fun createFromParcel(parcel: Parcel): Remove {
                val remove = Remove()
                parcel.readInt()
                return remove
            }

            override fun newArray(size: Int): Array<Remove?> {
                return arrayOfNulls<Remove>(size)
            }
        }
    }
}
