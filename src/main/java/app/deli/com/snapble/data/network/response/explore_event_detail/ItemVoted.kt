/*
 * Carries a voted item's id and image, and can be written to and rebuilt from an Android Parcel.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.NewImageData
import com.google.gson.annotations.SerializedName

data class ItemVoted(
    @SerializedName("id")
    var id: String,

    @SerializedName("image")
    var image: NewImageData?

) : CoreData() {
    /**
     * Writes id and then image; createFromParcel must read them in this same order, or the fields
     * shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(image, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemVoted> {
            override fun createFromParcel(parcel: Parcel): ItemVoted {
                // writeToParcel always writes id as a non-null string, so the !! holds for parcels
                // it produced. The ItemVoted class loader is passed so that NewImageData can be
                // resolved.
                return ItemVoted(
                    parcel.readString()!!,
                    parcel.readParcelable<NewImageData>(ItemVoted::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ItemVoted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
