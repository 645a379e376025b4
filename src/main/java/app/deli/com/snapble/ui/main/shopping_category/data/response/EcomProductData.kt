/*
 * Models one product decoded from JSON and lets it travel through an Android Parcel via CoreData.
 * writeToParcel flattens the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must always change together. The optional shop is nested behind a presence
 * flag.
 */
package app.deli.com.snapble.ui.main.shopping_category.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomProductData(
    @SerializedName("shop_id")
    @Expose
    val shopId: String? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("thumbnail")
    @Expose
    val thumbnail: Any? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("price")
    @Expose
    val price: Long = 0,

    @SerializedName("fixed_price")
    @Expose
    val fixed_price: Long = 0L,

    @SerializedName("discount_percent")
    @Expose
    val discount_percent: Int = 0,

    @SerializedName("remain")
    @Expose
    val remain: Int = 0,

    @SerializedName("shop")
    @Expose
    val shop: LocationData? = null
):CoreData() {
    /**
     * Fields are written in constructor order with no tags, so this order is the whole format that
     * createFromParcel relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(shopId)
            writeString(id)
            // thumbnail has no fixed type, so writeValue stores a type marker that readValue later
            // uses to rebuild it.
            writeValue(thumbnail)
            writeString(name)
            writeLong(price)
            writeLong(fixed_price)
            writeInt(discount_percent)
            writeInt(remain)
            // A 0 or 1 flag comes before the shop so the reader knows whether LocationData bytes
            // follow; for a null shop, only the 0 is written.
            if (shop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shop.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcomProductData> = object : Parcelable.Creator<EcomProductData> {
            override fun createFromParcel(parcel: Parcel): EcomProductData {
                return EcomProductData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(EcomProductData::class.java.classLoader),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    // a leading 0 marks a missing shop
                    if (parcel.readInt() == 0) null else LocationData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EcomProductData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
