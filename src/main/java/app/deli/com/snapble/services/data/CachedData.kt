/*
 * Carries an id and a raw byte payload that Gson serializes through the two exposed fields and
 * that Android passes between components as a Parcel.
 */
package app.deli.com.snapble.services.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CachedData : Parcelable {

    @Expose
    @SerializedName("id")
    var id: String? = ""

    @Expose
    @SerializedName("data")
    var data: ByteArray? = null

    constructor(id: String?, data: ByteArray?) {
        this.id = id
        this.data = data
    }

    constructor() : this("", null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeByteArray(data)
    }

    companion object CREATOR : Parcelable.Creator<CachedData> {
        override fun createFromParcel(parcel: Parcel): CachedData {
            // Reads back in the same order writeToParcel writes, the string and then the byte
            // array. Changing one order without the other mixes up the fields.
            return CachedData(parcel.readString(), parcel.createByteArray())
        }

        override fun newArray(size: Int): Array<CachedData?> {
            return arrayOfNulls(size)
        }
    }
}
