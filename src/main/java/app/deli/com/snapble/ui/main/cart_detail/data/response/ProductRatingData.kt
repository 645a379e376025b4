/*
 * Holds a product's rating count, its average as a string and a list of integer details. Gson maps
 * these fields from JSON, and they are parcelled one by one.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductRatingData(
    @Expose
    @SerializedName("rating_count")
    val rating_count: Int = 0,
    @Expose
    @SerializedName("average")
    val average: String? = null,
    @Expose
    @SerializedName("details")
    val details: List<Int> = ArrayList()
) : CoreData() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductRatingData> {
            override fun createFromParcel(parcel: Parcel): ProductRatingData =
                ProductRatingData(parcel)

            override fun newArray(size: Int): Array<ProductRatingData?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        ArrayList<Int>().apply {
            // Reads the length prefix and then that many ints; for details [5, 3], the Parcel
            // holds 2, 5, 3 after the average.
            repeat(parcel.readInt()){
                add(parcel.readInt())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rating_count)
        parcel.writeString(average)
        // Writing the size first tells the constructor how many ints belong to the list.
        parcel.writeInt(details.size)
        details.forEach {
            parcel.writeInt(it)
        }
    }
}
