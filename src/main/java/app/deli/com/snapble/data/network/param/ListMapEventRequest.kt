/*
 * Gson-mapped body for loading map events, plus a point with latitude, longitude and address that
 * also passes through Android Parcels. LocationMap writes its fields in a fixed order, and its
 * CREATOR rebuilds it by reading them back in that same order.
 */
package app.deli.com.snapble.data.network.param

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Request body for loading events shown on the map.
class ListMapEventRequest {

    data class ListMapEventParam constructor(
        @SerializedName("screen") @Expose
        internal val screen: String = "map",
        @SerializedName("location") @Expose
        internal val location: LocationMap,
        @SerializedName("location") @Expose
        internal val locationMax: LocationMap,
        @SerializedName("location") @Expose
        internal val locationMin: LocationMap
    )

    /**
     * A map point with an optional address. As a data class, two points are equal only when all
     * three fields match.
     */
    data class LocationMap(
        @SerializedName("latitude") @Expose
        internal val latitude: Double,
        @SerializedName("longitude") @Expose
        internal val longitude: Double,
        @SerializedName("address") @Expose
        internal val address: String? = null
    ) : CoreData() {
        /**
         * Fields are written as latitude, longitude, then address. createFromParcel must read them
         * in exactly this order, because swapping the two doubles would silently exchange the
         * coordinates.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(latitude)
            dest.writeDouble(longitude)
            dest.writeString(address)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationMap> =
                object : Parcelable.Creator<LocationMap> {
                    override fun createFromParcel(source: Parcel): LocationMap {
                        return LocationMap(
                            source.readDouble(),
                            source.readDouble(),
                            source.readString()
                        )
                    }

                    // Returns an array of the requested size with every slot null.
                    override fun newArray(size: Int): Array<LocationMap?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
