/*
 * Holds one product item parsed by Gson from the "id", "name", "thumbnail", "price" and
 * "discount_percent" JSON keys, and moves it across a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the five fields in the same order, so reordering or adding
 * a field means changing both.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductData (
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("thumbnail")
        val thumbnail: Any? = null,
        @Expose
        @SerializedName("price")
        val price: Long = 0,
        @Expose
        @SerializedName("discount_percent")
        val discount: Int = 0
) : CoreData() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The thumbnail is typed Any?, so writeValue records its runtime kind, and readValue
        // restores it using this class's loader.
        dest.writeValue(thumbnail)
        dest.writeLong(price)
        dest.writeInt(discount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductData> = object : Parcelable.Creator<ProductData> {


            override fun createFromParcel(source: Parcel): ProductData {
                // Arguments follow the write order: two strings, then the thumbnail value, the
                // price long and finally the discount int.
                return ProductData(
                        source.readString(),
                        source.readString(),
                        source.readValue(ProductData::class.java.classLoader),
                        source.readLong(),
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<ProductData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
