/*
 * Holds the content, original_message_id and xmlns strings as Gson parses them; because the class
 * is embedded, Realm stores it inside a parent object.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Replacement : RealmObject(), Parcelable {
    @SerializedName("content")
    @Expose
    var content: String? = null
    @SerializedName("original_message_id")
    @Expose
    var originalMessageId: String? = null
    @SerializedName("xmlns")
    @Expose
    var xmlns: String? = null

    // parcelable
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel payload is one int, matched by the single readInt in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Replacement> = object : Parcelable.Creator<Replacement> {
            // Returns a new instance with every field null after consuming the one int that
            // writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): Replacement {
                val replacement = Replacement()
                parcel.readInt()
                return replacement
            }

            override fun newArray(size: Int): Array<Replacement?> {
                return arrayOfNulls<Replacement>(size)
            }
        }
    }
}
