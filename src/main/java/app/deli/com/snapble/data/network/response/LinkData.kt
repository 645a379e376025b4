/*
 * Holds a link's image, description, url and title, read from JSON, and carries them across an
 * Android Parcel. writeToParcel and createFromParcel must use the same field order, because a
 * Parcel is read back in the order it was written.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkData(
    @SerializedName("image")
    @Expose
    var image: String? = null,

    @SerializedName("description")
     @Expose
    var description: String? = null,

    @SerializedName("url")
    @Expose
     var url: String? = null,

    @SerializedName("title")
     @Expose
    var title: String? = null


): CoreData() {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<LinkData> {
        /**
         * Reads the four strings back in the order they were written: image, description, url,
         * then title. A null string that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = LinkData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<LinkData>(size)
    }
}
