/*
 * Mini-event parsed by Gson, with a hand-written Parcelable form. All three fields are nullable.
 */
package app.deli.com.snapble.ui.main.share_event.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailMiniEventObj(
        @SerializedName("uuid") @Expose val uuid: String? = null,
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("image") @Expose val image: Any? = null
): CoreData() {
    /**
     * The write order uuid, title, image must match the read order in createFromParcel, or the
     * fields land in the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.uuid)
        out.writeString(this.title)
        // Because image is Any?, writeValue tags its type, and readValue below needs a class
        // loader to rebuild it.
        out.writeValue(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailMiniEventObj> = object: Parcelable.Creator<DetailMiniEventObj> {
            override fun createFromParcel(parcel: Parcel): DetailMiniEventObj {
                return DetailMiniEventObj(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readValue(DetailMiniEventObj::class.java.classLoader))
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<DetailMiniEventObj?> {
                return arrayOfNulls(size)
            }
        }
    }
}
