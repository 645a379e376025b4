/*
 * Holds the _id returned for a sent follow request and parcels it as a single nullable string.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SentRequestFollowData(
    @Expose
    @SerializedName("_id")
    val _id: String? = null,
) : CoreData(){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
    }

    companion object CREATOR : Parcelable.Creator<SentRequestFollowData> {
        /**
         * Reading one string mirrors writeToParcel, and _id may come back null, which the nullable
         * field allows.
         */
        override fun createFromParcel(parcel: Parcel) = SentRequestFollowData(parcel.readString())
        override fun newArray(size: Int): Array<SentRequestFollowData?> = arrayOfNulls(size)
    }
}
