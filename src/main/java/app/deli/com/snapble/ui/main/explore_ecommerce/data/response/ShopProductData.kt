/*
 * Describes one shop's part of an order, parsed by Gson: the shop, delivery time, billing id,
 * amount, price, status and the cart products. writeToParcel and CREATOR mirror each other field
 * by field, so the reader must consume exactly what the writer wrote. The optional shop is framed
 * by a 0/1 flag and the product list by its size. Each nested record is written and read through
 * its own writeToParcel and CREATOR.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomShopData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShopProductData (@Expose
                            @SerializedName("shop")
                            val shop: EcomShopData? = null,
                            @Expose
                            @SerializedName("date_delivery")
                            val dateDelivery: Long = 0,
                            @Expose
                            @SerializedName("billing_id")
                            val billingId: String? = null,
                            @Expose
                            @SerializedName("amount")
                            val amount: Int = 0,
                            @Expose
                            @SerializedName("price")
                            val price: Long = 0,
                            @Expose
                            @SerializedName("status")
                            val status: Int = 0,
                            @Expose
                            @SerializedName("products")
                            val products: MutableList<ProductCartData> = ArrayList()
) : CoreData() {
    companion object {
        /**
         * Rebuilds the object in constructor order. The products list is filled by reading a
         * count, then reading that many ProductCartData records.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShopProductData> = object : Parcelable.Creator<ShopProductData> {
            // A leading int flag tells whether a shop was written
            override fun createFromParcel(source: Parcel): ShopProductData = ShopProductData(
                    if (source.readInt() == 0) null else EcomShopData.CREATOR.createFromParcel(source),
                    source.readLong(),
                    source.readString(),
                    source.readInt(),
                    source.readLong(),
                    source.readInt(),
                    ArrayList<ProductCartData>().apply { repeat(source.readInt()) { add(ProductCartData.CREATOR.createFromParcel(source)) } }
            )
            override fun newArray(size: Int): Array<ShopProductData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 alone for a missing shop. Otherwise it writes 1 followed by the shop's own
        // fields, matching the flag check in createFromParcel.
        dest.writeInt(if (shop == null) 0 else 1).apply { shop?.writeToParcel(dest, flags) }
        dest.writeLong(dateDelivery)
        dest.writeString(billingId)
        dest.writeInt(amount)
        dest.writeLong(price)
        dest.writeInt(status)
        // For two products this writes 2 and then both records back to back, so the reader runs
        // its loop twice.
        dest.writeInt(products.size).apply { products.forEach { it.writeToParcel(dest, flags) } }
    }
}
