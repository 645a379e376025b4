/*
 * Describes a document entry read from the JSON keys type, path, name and size, and lets it cross
 * Android Parcels by writing and then reading those four fields in one fixed order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DocsData(
    @SerializedName(value = "type")
    @Expose internal val type: String?,
    @SerializedName(value = "path")
    @Expose internal var path: String?,
    @SerializedName(value = "name")
    @Expose internal val name: String?,
    @SerializedName(value = "size")
    @Expose internal val size: Number?
) : CoreData() {


    /**
     * Rebuilds the object by reading fields in the exact order writeToParcel wrote them;
     * reordering either side shifts every value.
     */
    companion object CREATOR : Parcelable.Creator<DocsData> {
        override fun createFromParcel(parcel: Parcel): DocsData {
            return DocsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable()as Number?
            )
        }

        override fun newArray(size: Int): Array<DocsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(path)
        parcel.writeString(name)
        // Size goes through writeSerializable because Parcel has no Number writer, and a null size
        // comes back as null.
        parcel.writeSerializable(size as Serializable?)
    }


}
