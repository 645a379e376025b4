/*
 * Describes an external reference by id, name and description, read from JSON by Gson and passed
 * between Android components as a Parcelable. writeString stores null as well, so the three
 * nullable strings need no flags.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailRefExternalData(
    @Expose
    @SerializedName("id")
    val id : String? = null,

    @Expose
    @SerializedName("name")
    val name : String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null

) : CoreData() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<DetailRefExternalData> {
        override fun createFromParcel(parcel: Parcel): DetailRefExternalData {

            // Reads in the same order as writeToParcel; swapping two reads would put the name into
            // id with no error.
            val id = parcel.readString()
            val name = parcel.readString()
            val desc = parcel.readString()

            return DetailRefExternalData(id,name,desc)
        }

        override fun newArray(size: Int): Array<DetailRefExternalData?> {
            return arrayOfNulls(size)
        }

    }
}
