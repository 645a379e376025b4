/*
 * Carries one product line of a cart, read from JSON through Gson and passed between Android
 * components as a Parcel. writeToParcel emits the fields in constructor order, with the property
 * list written as a count followed by each entry. CREATOR.createFromParcel reads them back in that
 * same order to rebuild the object by position. Any change to the fields must be made to both
 * methods in the same way, or later reads pick up the wrong values.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.ui.main.cart_detail.data.response.ProductPropertyData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductCartData(
    @SerializedName("product_cart_id")
    @Expose
    val productCartId: String? = null,
    @SerializedName("product_id")
    @Expose
    val productId: String? = null,
    @SerializedName("sku")
    @Expose
    val sku: String? = null,
    @SerializedName("quantity")
    @Expose
    var quantity: Int = 0,
    @SerializedName("product_category_id")
    @Expose
    val productCategoryId: String? = null,
    @SerializedName("product_name")
    @Expose
    val productName: String? = null,
    @SerializedName("thumbnail")
    @Expose
    val thumbnail: Any? = null,
    @SerializedName("price")
    @Expose
    val price: Long = 0,
    @SerializedName("fixed_price")
    @Expose
    val fixedPrice: Long = 0,
    @SerializedName("properties_selected")
    @Expose
    val propertiesSelected: List<String> = ArrayList(),
    @SerializedName("properties")
    @Expose
    val properties: List<ProductPropertyData> = ArrayList(),
    val typeSubTotal: Int = 0,
    @SerializedName("amount")
    @Expose
    var amount: Int = 0
): CoreData() {
    /**
     * Named CREATOR so that Android can find it as the Parcelable factory for this class.
     */
    companion object CREATOR : Parcelable.Creator<ProductCartData> {
        override fun createFromParcel(parcel: Parcel): ProductCartData {
            return ProductCartData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(ProductCartData::class.java.classLoader),
                parcel.readLong(),
                parcel.readLong(),
                parcel.createStringArrayList() as List<String>,
                parcel.let {
                    // Mirrors the writer by reading the count first and then exactly that many
                    // entries; a count of 0 gives an empty list, and a count of 2 reads two
                    // entries.
                    val size = it.readInt()
                    val list: MutableList<ProductPropertyData> = ArrayList(size)
                    repeat(size) { _ ->
                        list.add(ProductPropertyData.CREATOR.createFromParcel(it))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductCartData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCartId)
        parcel.writeString(productId)
        parcel.writeString(sku)
        parcel.writeInt(quantity)
        parcel.writeString(productCategoryId)
        parcel.writeString(productName)
        // writeValue records a type tag before the value, which lets readValue on the read side
        // restore the untyped thumbnail.
        parcel.writeValue(thumbnail)
        parcel.writeLong(price)
        parcel.writeLong(fixedPrice)
        parcel.writeStringList(propertiesSelected)
        parcel.writeInt(properties.size)
        properties.forEach{
            it.writeToParcel(parcel, flags)
        }
        // typeSubTotal carries no JSON annotations but is still written to the parcel, so it is
        // kept when the object moves between components.
        parcel.writeInt(typeSubTotal)
        parcel.writeInt(amount)
    }
}
