/*
 * Voting holds a vote's id, image and voted item as mapped by Gson, and it rebuilds itself from a
 * Parcel through its CREATOR companion.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.NewImageData

import com.google.gson.annotations.SerializedName

data class Voting (
        @SerializedName("id")
        var id: String,
        @SerializedName("image")
        var image: NewImageData,
        @SerializedName("item_voted")
        var itemVoted: ItemVoted)
    : CoreData() {

    /**
     * createFromParcel must read the fields in the same order that writeToParcel writes them: id,
     * then image, then itemVoted.
     */
    companion object CREATOR : Parcelable.Creator<Voting> {
        override fun createFromParcel(parcel: Parcel): Voting {
            return Voting(
                    parcel.readString(),
                    parcel.readParcelable(Voting::class.java.classLoader),
                    ItemVoted.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Voting?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeParcelable(image, flags)
            // itemVoted is written inline with no class header, so createFromParcel reads it back
            // by calling ItemVoted.CREATOR directly instead of readParcelable.
            itemVoted.writeToParcel(this, flags)
        }

    }
}
