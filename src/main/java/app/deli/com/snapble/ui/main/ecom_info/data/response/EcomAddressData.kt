/*
 * Gson model of one saved address, with its ward, district, city and country held as nested
 * CategoryData and made Parcelable through CoreData. writeToParcel and CREATOR must keep the same
 * field order: four strings, isDefault, each region behind a presence flag, then isSelected as an
 * int. Adding or moving a field means changing both together.
 */
package app.deli.com.snapble.ui.main.ecom_info.data.response

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.deal.CategoryData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomAddressData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("address")
    val address: String? = null,
    @Expose
    @SerializedName("is_default")
    val isDefault: Int = 0,
    @Expose
    @SerializedName("ward")
    val ward: CategoryData? = null,
    @Expose
    @SerializedName("district")
    val district: CategoryData? = null,
    @Expose
    @SerializedName("city")
    val city: CategoryData? = null,
    @Expose
    @SerializedName("country")
    val country: CategoryData? = null,
    var isSelected: Boolean = false
) : CoreData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcomAddressData> =
            object : Parcelable.Creator<EcomAddressData> {
                // Each nullable CategoryData is preceded by a 0/1 presence flag
                override fun createFromParcel(parcel: Parcel): EcomAddressData = EcomAddressData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else CategoryData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CategoryData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CategoryData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) CategoryData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0
                )
                override fun newArray(size: Int): Array<EcomAddressData?> = arrayOfNulls(size)
            }
    }

    /**
     * Writes in the order createFromParcel reads; for example, a null ward and a set city write 0,
     * then 1 followed by the city's own fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(address)
        // isDefault is written as the raw int from the JSON, so any value survives the parcel, not
        // only 0 or 1.
        out.writeInt(isDefault)
        if (ward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ward.writeToParcel(out, flags)
        }
        if (district == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            district.writeToParcel(out, flags)
        }
        if (city == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            city.writeToParcel(out, flags)
        }
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country.writeToParcel(out, flags)
        }
        // isSelected has no @Expose annotation, yet it still travels through the parcel as 1 or 0.
        out.writeInt(if (isSelected) 1 else 0)
    }
}
