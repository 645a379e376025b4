/*
 * Holds cart data read from JSON by Gson and passed between Android components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * calls that constructor, so adding or reordering a field means changing both together. Each
 * nested list is written as a count and then each element's own parcel form, and the optional
 * address is preceded by a 1/0 presence flag.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomMyCartData(
    @Expose
    @SerializedName("cart_id")
    val cartId: String? = null,

    @Expose
    @SerializedName("created_time")
    val createdTime: Long = 0L,

    @Expose
    @SerializedName("customer_id")
    val customerId: String? = null,

    @Expose
    @SerializedName("total_amount")
    val totalAmount: Int = 0,

    @Expose
    @SerializedName("total_price")
    val totalPrice: Long = 0L,

    @Expose
    @SerializedName("total_discount")
    val totalDiscount: Int = 0,

    @Expose
    @SerializedName("products_by_shop")
    val products_by_shop: List<ShopProductData> = arrayListOf(),

    @Expose
    @SerializedName("coupons")
    val coupons: List<String?> = arrayListOf(),

    @Expose
    @SerializedName("delivery_method")
    val deliveryMethod: List<CategoryData> = arrayListOf(),

    @Expose
    @SerializedName("num_delivery")
    val numDelivery: Int = 0,

    @Expose
    @SerializedName("delivery_fee")
    val deliveryFee: Long = 0L,

    @Expose
    @SerializedName("delivery_address")
    val deliveryAddress: EcomAddressData? = null
) : CoreData() {

    /**
     * Kotlin evaluates these arguments left to right, which keeps each read in line with the
     * matching write in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        arrayListOf<ShopProductData>().apply {
            // The count is read once when the range is built; for example, a count of 2 makes two
            // ShopProductData reads, each consuming that shop's own fields.
            for (index in 0 until parcel.readInt()) {
                add(ShopProductData.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList() ,
        arrayListOf<CategoryData>().apply {
            for (index in 0 until parcel.readInt()) {
                add(CategoryData.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else EcomAddressData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeLong(createdTime)
        parcel.writeString(customerId)
        parcel.writeInt(totalAmount)
        parcel.writeLong(totalPrice)
        parcel.writeInt(totalDiscount)
        // The size goes first so the reader knows how many elements to consume; an empty list
        // writes only 0.
        parcel.writeInt(products_by_shop.size)
        products_by_shop.forEach{
            it.writeToParcel(parcel, flags)
        }
        // No separate count is written here, because createStringArrayList reads the length that
        // writeStringList stores.
        parcel.writeStringList(coupons)
        parcel.writeInt(deliveryMethod.size)
        deliveryMethod.forEach{
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(numDelivery)
        parcel.writeLong(deliveryFee)
        if (deliveryAddress != null) {
            parcel.writeInt(1)
            deliveryAddress.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EcomMyCartData> {
        override fun createFromParcel(parcel: Parcel): EcomMyCartData {
            return EcomMyCartData(parcel)
        }

        override fun newArray(size: Int): Array<EcomMyCartData?> {
            return arrayOfNulls(size)
        }
    }
}
