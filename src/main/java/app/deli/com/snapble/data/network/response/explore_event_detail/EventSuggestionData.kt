/*
 * Models one suggested event received from the network and lets it travel between Android
 * components inside a Parcel. writeToParcel and CREATOR must handle the fields in the same order,
 * because a Parcel stores values without names. The category list is written as a count followed
 * by each entry's own parcel record, and read back the same way.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.deal.CategoryData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventSuggestionData(
        @Expose
        @SerializedName("uuid")
        val uuid: String? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("valid_from")
        val valid_from: Long = 0L,

        @Expose
        @SerializedName("valid_to")
        val valid_to: Long = 0L,

        @Expose
        @SerializedName("address")
        val address: String? = null,

        @Expose
        @SerializedName("image")
        val image: Any? = null,

        @Expose
        @SerializedName("category")
        val category: MutableList<CategoryData> = arrayListOf()

) : CoreData() {

    /**
     * The field order here is the format that createFromParcel reads back, so adding or moving a
     * field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeLong(valid_from)
        parcel.writeLong(valid_to)
        parcel.writeString(address)
        // writeValue records the value's type along with it, so readValue can rebuild whatever
        // image holds.
        parcel.writeValue(image)
        // The count goes first so the reader knows how many records follow; for example, two
        // categories write 2 and then two records.
        parcel.writeInt(category.size)
        category.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventSuggestionData> {
            override fun createFromParcel(parcel: Parcel): EventSuggestionData {
                return EventSuggestionData(
                        uuid = parcel.readString(),
                        name = parcel.readString(),
                        valid_from = parcel.readLong(),
                        valid_to = parcel.readLong(),
                        address = parcel.readString(),
                        image = parcel.readValue(EventSuggestionData::class.java.classLoader),
                        category = MutableList(parcel.readInt()) {
                           // Runs once for each counted entry, and each call consumes one
                           // CategoryData record from the parcel.
                           CategoryData.CREATOR.createFromParcel(parcel)
                        })
            }

            override fun newArray(size: Int): Array<EventSuggestionData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
