/*
 * Models a product property with a title, a meta_type code, the selected option and its list of
 * ProductOptionData. Parcelling nests the options: writeToParcel writes a count and then each
 * option's own fields. The Parcel constructor reads that count and rebuilds each option through
 * ProductOptionData.CREATOR in the same order.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductPropertyData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("meta_type")
    val meta_type: Int = 0,
    @Expose
    @SerializedName("selected_option")
    val selected_option: String? = null,
    @Expose
    @SerializedName("options")
    val options: MutableList<ProductOptionData> = ArrayList()
) : CoreData() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductPropertyData> {
            override fun createFromParcel(parcel: Parcel): ProductPropertyData =
                ProductPropertyData(parcel)

            override fun newArray(size: Int): Array<ProductPropertyData?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        ArrayList<ProductOptionData>().apply {
            // The count written by writeToParcel bounds this loop, so a zero count yields an empty
            // list. Each option consumes exactly the values its own writeToParcel produced.
            repeat(parcel.readInt()) {
                add(ProductOptionData.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(meta_type)
        parcel.writeString(selected_option)
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
    }
}
