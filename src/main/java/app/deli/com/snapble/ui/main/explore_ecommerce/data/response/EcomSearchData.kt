/*
 * Holds one search result item, read from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor reads the nine fields in the order writeToParcel writes them,
 * and CREATOR routes unparceling through it, so both must change together. Prices and discount are
 * kept as the strings received.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomSearchData(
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
    val price: String? = null,

    @Expose
    @SerializedName("fixed_price")
    val fixed_price: String? = null,

    @Expose
    @SerializedName("discount_percent")
    val discount_percent: String? = null,

    @Expose
    @SerializedName("remain")
    val remain: Int = 0,

    @Expose
    @SerializedName("category_name")
    val category_name: String? = null,

    @Expose
    @SerializedName("shop_name")
    val shop_name: String? = null
) : CoreData() {

    /**
     * The thumbnail goes through readValue, which reads a type tag and resolves any class it names
     * with this class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(EcomSearchData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue stores a type tag before the value, so thumbnail may be null or any type
        // Parcel supports; other types make it throw.
        parcel.writeValue(thumbnail)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(fixed_price)
        parcel.writeString(discount_percent)
        parcel.writeInt(remain)
        parcel.writeString(category_name)
        parcel.writeString(shop_name)
    }

    companion object CREATOR : Parcelable.Creator<EcomSearchData> {
        override fun createFromParcel(parcel: Parcel): EcomSearchData {
            return EcomSearchData(parcel)
        }

        override fun newArray(size: Int): Array<EcomSearchData?> {
            return arrayOfNulls(size)
        }
    }
}
