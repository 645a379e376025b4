/*
 * Holds a category id and name read from JSON, and lets the object travel between Android
 * components inside a Parcel; writeToParcel stores the fields and CREATOR rebuilds them in the
 * same order.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventDetailCategoryData(
        @SerializedName("id")
        @Expose
        val id: String? = null,

        @SerializedName("name")
        @Expose
        val name: String? = null
) : CoreData() {
    /**
     * Writes id before name, and createFromParcel reads them back in that order, so changing the
     * order on one side alone swaps the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventDetailCategoryData> {
            override fun createFromParcel(parcel: Parcel): EventDetailCategoryData {
                return EventDetailCategoryData(parcel.readString(), parcel.readString())
            }

            // Gives Android an array of null slots of this type to fill when it unparcels several
            // categories.
            override fun newArray(size: Int): Array<EventDetailCategoryData?> {
                return arrayOfNulls(size)
            }
        }

    }

}
