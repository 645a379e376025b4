/*
 * Holds one challenge's fields as read from JSON and lets the object travel through Android
 * Parcels. writeToParcel writes the constructor fields in declaration order, and CREATOR reads
 * them back in that same order to rebuild the object, so both sides must always change together.
 * type_item lives outside the constructor and is never written, so a copy rebuilt from a Parcel
 * has it at 0.
 */
package app.deli.com.snapble.data.network.response.challenges

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so two objects
 * that differ only in type_item compare equal.
 */
data class StepChallengeData(
//    This object represent data of Challenge on client side.

    @SerializedName("num_complete")
    @Expose
    var num_complete: Int? = 0,
    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("num")
    @Expose
    var num: Int = 0,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("image")
    @Expose
    val image: String? = null,

    @SerializedName("desc")
    @Expose
    var desc: String? = null,

    @SerializedName("promotion_id")
    @Expose
    val promotion_id: String? = null,

    @SerializedName("event_id")
    @Expose
    val event_id: String? = null,

    @SerializedName("partner_id")
    @Expose
    val partner_id: String? = null

): Parcelable{
//    This variable will place only in client side
    var type_item: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable count: 0 marks null, otherwise 1 followed by the value
        val numComplete = num_complete
        // A count of 3 is written as 1 then 3, while null is written as a single 0.
        if (numComplete == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(numComplete)
        }
        // Parcel strings carry null themselves, so the nullable String fields need no marker.
        out.writeString(type)
        out.writeInt(num)
        out.writeString(title)
        out.writeString(image)
        out.writeString(desc)
        out.writeString(promotion_id)
        out.writeString(event_id)
        out.writeString(partner_id)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StepChallengeData> = object : Parcelable.Creator<StepChallengeData> {
            override fun createFromParcel(source: Parcel): StepChallengeData {
                // Arguments are evaluated left to right to match the write order; the first one
                // reads a second int only when the marker is nonzero.
                return StepChallengeData(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<StepChallengeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
