/*
 * Maps an event post's name, description, uuid, nested server images and single image string from
 * JSON through Gson, and lets it travel between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must stay in step, field for field and in the same order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildEventPost(
    @Expose
    @SerializedName("name"       ) var name        : String?       = null,
    @Expose
    @SerializedName("description") var description : String?       = null,
    @Expose
    @SerializedName("uuid"       ) var uuid        : String?       = null,
    @Expose
    @SerializedName("images"     ) var images      : ServerImages? = null,
    @Expose
    @SerializedName("image"      ) var image       : String?       = null,

): CoreData() {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(uuid)
        // A 0/1 presence flag comes before the nested images, so a null images value round-trips
        // as null without a nested read.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ChildEventPost> {
            override fun createFromParcel(parcel: Parcel): ChildEventPost {
                // Arguments are read in the exact order writeToParcel wrote them: name,
                // description, uuid, flag plus images, image.
                return ChildEventPost(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else ServerImages.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChildEventPost?> {
                return arrayOfNulls(size)
            }
        }
    }

}
