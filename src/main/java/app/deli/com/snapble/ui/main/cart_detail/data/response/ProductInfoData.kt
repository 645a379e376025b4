/*
 * Describes a product's brand, supplier, SKU, shop, tax and category, filled from JSON by Gson and
 * passed between Android components as a Parcelable. The private Parcel constructor, reached
 * through CREATOR, reads the fields back in exactly the order writeToParcel writes them.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductInfoData(
    @Expose
    @SerializedName("brand")
    val brand: String? = null,
    @Expose
    @SerializedName("supplier")
    val supplier: String? = null,
    @Expose
    @SerializedName("sku")
    val sku: String? = null,
    @Expose
    @SerializedName("shop")
    val shop: String? = null,
    @Expose
    @SerializedName("tax")
    val tax: Int = 0,
    @Expose
    @SerializedName("category")
    val category: String? = null
) : CoreData() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductInfoData> {
            override fun createFromParcel(parcel: Parcel): ProductInfoData = ProductInfoData(parcel)
            override fun newArray(size: Int): Array<ProductInfoData?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads strictly in write order: four strings, the tax int, then category; swapping any two
     * reads would shift every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(supplier)
        parcel.writeString(sku)
        parcel.writeString(shop)
        // Tax travels as a plain int, so a value left at its default arrives on the other side as
        // 0.
        parcel.writeInt(tax)
        parcel.writeString(category)
    }
}
