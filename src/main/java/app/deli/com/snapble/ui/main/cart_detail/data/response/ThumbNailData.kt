/*
 * Holds one untyped thumbnail value that Gson fills from the "thumbnail" JSON key, and lets it be
 * passed between Android components as a Parcelable.
 */
package app.deli.com.snapble.ui.main.cart_detail.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThumbNailData(
    @SerializedName("thumbnail")
    @Expose
    val thumbnail: Any? = null
) : CoreData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel must read exactly one value to keep
        // the parcel in step.
        parcel.writeValue(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<ThumbNailData> {
        override fun createFromParcel(parcel: Parcel): ThumbNailData {
            // readValue gets this class loader so that a custom Parcelable stored in thumbnail can
            // be rebuilt.
            return ThumbNailData(parcel.readValue(ThumbNailData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<ThumbNailData?> {
            return arrayOfNulls(size)
        }
    }
}
