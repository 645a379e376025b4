/*
 * Holds four nullable strings that Gson reads from the JSON keys from, stamp, xmlns and content.
 * It can flatten them to a Parcel and rebuild them from one.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Delay(

    @Expose @SerializedName("from") var from: String? = null,

    @Expose @SerializedName("stamp") var stamp: String? = null,

    @SerializedName("xmlns") var xmlns: String? = null,

    @SerializedName("content") var content: String? = null


): Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them. Reordering either side
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(stamp)
        parcel.writeString(xmlns)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static creator that Android looks up to rebuild Delay objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Delay> {
        override fun createFromParcel(parcel: Parcel): Delay {
            return Delay(parcel)
        }

        override fun newArray(size: Int): Array<Delay?> {
            return arrayOfNulls(size)
        }
    }
}
