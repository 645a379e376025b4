/*
 * Holds a shop's id, name, address and logo from JSON and parcels them as four values in field
 * order. EcomProductDetailData writes this record right after its own presence flag, so its layout
 * must stay stable.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.CoreData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomShopData(
    @SerializedName("id")      @Expose val id: String? = null,
    @SerializedName("name")    @Expose val name: String? = null,
    @SerializedName("address") @Expose val address: String? = null,
    @SerializedName("logo")    @Expose val logo: Any? = null
) : CoreData() {
    /**
     * Reads in the same order as writeToParcel. The logo is Any?, so it goes through readValue
     * with this class's loader.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(EcomShopData::class.java.classLoader)
    )

    /**
     * flags are not used here because no nested Parcelable is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeValue(logo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EcomShopData> {
            override fun createFromParcel(parcel: Parcel) = EcomShopData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<EcomShopData>(size)
        }
    }
}
