/*
 * Carries an external reference parsed by Gson (type, id, optional url, text and nested obj) and
 * moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, and an int flag marks whether obj follows.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefExternal(
    @Expose
    @SerializedName("type")
    val type: String,

    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("text")
    val text: String? = null,

    @Expose
    @SerializedName("obj")
    val obj: DetailRefExternalData? = null
) : CoreData(){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(text)
        // A 0 or 1 marker comes before obj so the reader can tell an absent object from one
        // written by DetailRefExternalData's own writer.
        if (obj == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            obj.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RefExternal> {
        /**
         * The !! on type and id throws if the parcel holds null in those places.
         */
        override fun createFromParcel(parcel: Parcel) = RefExternal(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DetailRefExternalData.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<RefExternal?> = arrayOfNulls(size)
    }
}
