/*
 * Holds a thread's id and name as read by Gson and carries them through an Android Parcel with
 * writeToParcel and CREATOR.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThreadDataChild(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("name") var name: String? = null
) : CoreData() {
    /**
     * id is written before name, and createFromParcel reads them back in that same order, so
     * reordering only one side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ThreadDataChild> {
        override fun createFromParcel(parcel: Parcel): ThreadDataChild {
            return ThreadDataChild(
                id = parcel.readString(),
                name = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThreadDataChild?> {
            return arrayOfNulls(size)
        }
    }
}
