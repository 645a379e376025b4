/*
 * Holds a shared place read by Gson from lat, lon, address and title, plus a bitmap and a fetching
 * flag that Gson skips because they are transient. It also travels as a Parcelable, so
 * writeToParcel and createFromParcel must keep the same field order. Identity rests on the
 * coordinates alone.
 */
package app.deli.com.snapble.data.network.response

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareLocationData (
        @SerializedName("lat")
        @Expose
        var lat: Double = 0.0,
        @SerializedName("lon")
        @Expose
        var lon: Double = 0.0,
        @Expose
        @SerializedName("address")
        var address: String? = null,
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Transient
        var bitmap: Bitmap? = null,
        @Transient
        var isFetchingBitmap: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the read order: two doubles, two strings, the bitmap, then the flag.
        // Changing one side without the other misreads every later field.
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(address)
        parcel.writeString(title)
        // A null bitmap is written as a null marker and read back as null.
        parcel.writeParcelable(bitmap, flags)
        // The flag is sent as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isFetchingBitmap) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Two locations are equal when their coordinates match
    override fun equals(other: Any?): Boolean {
        if(other is ShareLocationData
                && lat == other.lat
                && lon == other.lon){
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Only lat and lon are hashed, to agree with equals, so two entries at the same point with
        // different titles share a hash.
        var result = lat.hashCode()
        result = 31 * result + lon.hashCode()
        return result
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * for a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ShareLocationData> {
        override fun createFromParcel(parcel: Parcel): ShareLocationData {
            return ShareLocationData(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(ShareLocationData::class.java.classLoader),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShareLocationData?> {
            return arrayOfNulls(size)
        }
    }
}
