/*
 * Holds one product's detail as read from the JSON keys named in @SerializedName, and makes it
 * Parcelable by hand so it can be passed between Android components. writeToParcel writes every
 * field in constructor order, and the private Parcel constructor reads them back in that same
 * order. CREATOR exposes that constructor to the framework. Nested shop, ratings, detail_info and
 * list items are written and read by their own writeToParcel and CREATOR, so those types must keep
 * the same write/read symmetry.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomProductData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * followedShop and liked are the only var fields, so they can be changed in place (for example
 * after a follow or like action) without copying the object.
 */
data class EcomProductDetailData(
    @SerializedName("id")               @Expose val id: String? = null,
    @SerializedName("shop")             @Expose val shop: EcomShopData? = null,
    @SerializedName("thumbnail")        @Expose val thumbnail: Any? = null,
    @SerializedName("name")             @Expose val name: String? = null,
    @SerializedName("price")            @Expose val price: Long = 0,
    @SerializedName("fixed_price")      @Expose val fixed_price: Long = 0,
    @SerializedName("discount_percent") @Expose val discount_percent: Int = 0,
    @SerializedName("remain")           @Expose val remain: Int = 0,
    @SerializedName("properties")       @Expose val properties: List<ProductPropertyData> = arrayListOf(),
    @SerializedName("ratings")          @Expose val ratings: ProductRatingData? = null,
    @SerializedName("followed_shop")    @Expose var followedShop: Int = 0,
    @SerializedName("liked")            @Expose var liked: Int = 0,
    @SerializedName("description")      @Expose val description: String? = null,
    @SerializedName("products_related") @Expose val products_related: List<EcomProductData> = arrayListOf(),
    @SerializedName("content")          @Expose val content: String? = null,
    @SerializedName("assets")           @Expose val assets: List<ThumbNailData> = arrayListOf(),
    @SerializedName("promotion_time")   @Expose val promotion_time: Long = 0,
    @SerializedName("detail_info")      @Expose val detail_info: ProductInfoData? = null
) : CoreData() {
    // Nullable objects are preceded by a 0/1 presence flag, lists by their size.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else EcomShopData.CREATOR.createFromParcel(parcel),
        parcel.readValue(EcomProductDetailData::class.java.classLoader),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<ProductPropertyData>(size).apply {
                // The count read just before decides how many items are read, so it must match the
                // size written in writeToParcel. For example, 3 properties are written as the int
                // 3 followed by three item records; here the list is pre-sized to 3 and
                // createFromParcel runs three times.
                repeat(size) { add(ProductPropertyData.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else ProductRatingData.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<EcomProductData>(size).apply {
                // Same size-prefixed layout as properties; a mismatch would shift every later
                // read.
                repeat(size) { add(EcomProductData.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<ThumbNailData>(size).apply {
                // Same size-prefixed layout; assets are read back before promotion_time, mirroring
                // the write order.
                repeat(size) { add(ThumbNailData.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readLong(),
        if (parcel.readInt() == 0) null else ProductInfoData.CREATOR.createFromParcel(parcel)
    )

    // Any field added, removed or reordered here must change the private constructor the same way,
    // or later fields are read from the wrong offset. The flags are passed on unchanged to nested
    // objects.
    override fun writeToParcel(parcel: Parcel, _flags: Int) {
        parcel.writeString(id)
        // The local copy lets the null check smart-cast shop to non-null in the else branch.
        val shop = shop
        if (shop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shop.writeToParcel(parcel, _flags)
        }
        // thumbnail is Any?, so writeValue tags its runtime type for readValue to rebuild it with
        // the class loader. A value of a type Parcel cannot write makes this throw.
        parcel.writeValue(thumbnail)
        parcel.writeString(name)
        parcel.writeLong(price)
        parcel.writeLong(fixed_price)
        parcel.writeInt(discount_percent)
        parcel.writeInt(remain)
        // The size goes first so the reader knows how many items follow; an empty list writes just
        // 0.
        parcel.writeInt(properties.size)
        for (item in properties) {
            item.writeToParcel(parcel, _flags)
        }
        val ratings = ratings
        if (ratings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ratings.writeToParcel(parcel, _flags)
        }
        parcel.writeInt(followedShop)
        parcel.writeInt(liked)
        parcel.writeString(description)
        parcel.writeInt(products_related.size)
        for (item in products_related) {
            item.writeToParcel(parcel, _flags)
        }
        parcel.writeString(content)
        parcel.writeInt(assets.size)
        for (item in assets) {
            item.writeToParcel(parcel, _flags)
        }
        parcel.writeLong(promotion_time)
        // A flag of 0 with nothing after it stands for null; 1 means a full ProductInfoData record
        // follows.
        val detail_info = detail_info
        if (detail_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detail_info.writeToParcel(parcel, _flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EcomProductDetailData> {
            override fun createFromParcel(parcel: Parcel) = EcomProductDetailData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<EcomProductDetailData>(size)
        }
    }
}
