/*
 * Models one selectable option of a product property, with Gson-mapped id, value and name plus a
 * local selected flag. All four round-trip through a Parcel in a fixed order.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductOptionData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    var selected: Boolean = false
) : CoreData() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductOptionData> {
            override fun createFromParcel(parcel: Parcel): ProductOptionData = ProductOptionData(parcel)
            override fun newArray(size: Int): Array<ProductOptionData?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(name)
        // Booleans go through the Parcel as an int: true writes 1, and the constructor turns any
        // nonzero value read back into true.
        parcel.writeInt(if (selected) 1 else 0)
    }
}
