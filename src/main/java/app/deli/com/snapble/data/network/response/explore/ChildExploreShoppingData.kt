/*
 * Represents one shopping item from an explore response, parsed by Gson and also passed between
 * Android components as a Parcel. writeToParcel writes the seven properties in constructor order.
 * CREATOR reads them back in that same order and passes them to the constructor by position, so
 * the two sequences must change together.
 */
package app.deli.com.snapble.data.network.response.explore

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildExploreShoppingData(

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("thumbnail")
    val thumbnail: Any? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("price")
    val price: Long = 0L

    ,
    @Expose
    @SerializedName("fixed_price")
    val fixed_price: Long = 0L,

    @Expose
    @SerializedName("discount_percent")
    val discount_percent: Int = 0,

    @Expose
    @SerializedName("remain")
    val remain: Int = 0

) : CoreData(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // writeValue stores the value's type along with it so readValue can rebuild thumbnail; a
        // type that Parcel cannot write makes this call throw.
        out.writeValue(thumbnail)
        out.writeString(name)
        out.writeLong(price)
        out.writeLong(fixed_price)
        out.writeInt(discount_percent)
        out.writeInt(remain)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildExploreShoppingData> = object : Parcelable.Creator<ChildExploreShoppingData> {
            override fun createFromParcel(parcel: Parcel): ChildExploreShoppingData {
                return ChildExploreShoppingData(
                    parcel.readString(),
                    parcel.readValue(ChildExploreShoppingData::class.java.classLoader),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ChildExploreShoppingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
