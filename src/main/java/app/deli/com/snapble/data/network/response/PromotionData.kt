/*
 * Holds one promotion record that Gson fills from JSON, using the `@SerializedName` keys. It is
 * also a `Parcelable`, so it can be passed between Android components. The parcel constructor and
 * `writeToParcel` must handle the fields in the same order. `partner` is the only field marked by
 * a presence flag before its data. The non-null `String` fields are read back with `!!`, so they
 * depend on having been written as non-null values.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionData(
    @Expose @SerializedName("valid_from")  var valid_from: Long = 0L,
    @Expose @SerializedName("valid_to") var  valid_to: Long = 0L,
    @Expose @SerializedName("point") val point: Int = 0,
    @Expose @SerializedName("uuid") var uuid: String? = "",
    @Expose @SerializedName("image") var image: String? = "",
    @Expose @SerializedName("video") var video: String? = "",
    @Expose @SerializedName("condition") val condition: String = "",
    @Expose @SerializedName("name") var name: String? = "",
    @Expose @SerializedName("description") val description: String = "",
    @Expose @SerializedName("code") val code: String = "",
    @Expose @SerializedName("address") val address: String = "",
    @Expose @SerializedName("partner") var partner: PartnerData? = null,
    @Expose @SerializedName("view_status") var view_status: Int = 2,
    @Expose @SerializedName("loyalty_point") val loyalty_point: Int = 0
) : CoreData(), Parcelable {
    /**
     * Reads each value in the order `writeToParcel` wrote it, so moving a field on either side
     * shifts every field after it. `PartnerData` is read only when the flag before it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PartnerData.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(valid_from)
        parcel.writeLong(valid_to)
        parcel.writeInt(point)
        parcel.writeString(uuid)
        parcel.writeString(image)
        parcel.writeString(video)
        parcel.writeString(condition)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(code)
        parcel.writeString(address)
        // A flag of 0 means no partner bytes follow. A flag of 1 means `PartnerData`'s own parcel
        // data follows, which is what the constructor's check expects.
        if (partner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            if (partner != null) {
                partner!!.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(view_status)
        parcel.writeInt(loyalty_point)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for the object named `CREATOR` to rebuild instances. `newArray` returns an
     * array of the requested size with every slot set to null.
     */
    companion object CREATOR : Parcelable.Creator<PromotionData> {
        override fun createFromParcel(parcel: Parcel): PromotionData {
            return PromotionData(parcel)
        }

        override fun newArray(size: Int): Array<PromotionData?> {
            return arrayOfNulls(size)
        }
    }

}
