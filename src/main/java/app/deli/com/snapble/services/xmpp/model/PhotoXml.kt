/*
 * Photo reference with a url and a ratio, both kept as the strings that arrive in JSON. It is
 * Parcelable so it can be passed between components.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhotoXml (
    @SerializedName("url")
    @Expose
    var url: String?,
    @SerializedName("ratio")
    @Expose
    var ratio: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(ratio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoXml> {
        override fun createFromParcel(parcel: Parcel): PhotoXml {
            // Arguments are evaluated left to right, so the first string read becomes url and the
            // second becomes ratio, matching the write order.
            return PhotoXml(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PhotoXml?> {
            return arrayOfNulls(size)
        }
    }
}
