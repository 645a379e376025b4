/*
 * Maps a Gson-parsed gallery item of four strings and passes it between Android components as a
 * Parcelable, written and read in one fixed order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GalleryData(@Expose @SerializedName("path") var path: String? = null, @Expose @SerializedName("type") var type: String = "img",
                       @Expose @SerializedName("title") var title: String? = null, @Expose @SerializedName("caption") var caption: String? = null) : CoreData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryData> = object : Parcelable.Creator<GalleryData> {
            // Reads path, type, title and caption in the order writeToParcel writes them, so both
            // sides must change together.
            override fun createFromParcel(parcel: Parcel): GalleryData = GalleryData(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
            override fun newArray(size: Int): Array<GalleryData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(path)
            writeString(type)
            writeString(title)
            writeString(caption)
        }
    }
}
