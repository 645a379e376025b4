/*
 * Describes a place by name, address, distance, coordinates and a time value, and can travel
 * through an Android Parcel. writeToParcel and CREATOR must keep the same field order and the same
 * encoding for the nullable distance.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.CoreData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationData(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("address")
    var address: String? = null,

    @Expose
    @SerializedName("distance")
    var distance : Double? = 0.0,

    @Expose
    @SerializedName("lat")
    val lat: Double = 0.0,

    @Expose
    @SerializedName("lon")
    val lon: Double = 0.0,

    @Expose
    @SerializedName("time")
    val time: Double = 0.0

) : CoreData() {

    /**
     * The order is name, address, distance flag with its value, lat, lon, then time; any change
     * here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        // Presence flag precedes the nullable distance
        val distance = this.distance
        if (distance == null) {
            // For example, a distance of 2.5 writes 1 and then 2.5, while null writes only 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeDouble(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationData> = object : Parcelable.Creator<LocationData> {
            override fun createFromParcel(parcel: Parcel): LocationData {
                return LocationData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<LocationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
