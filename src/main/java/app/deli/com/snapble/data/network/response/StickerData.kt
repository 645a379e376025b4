/*
 * Describes a sticker read by Gson, with id, indexed, width, height and mime type, and passes it
 * between components as a Parcelable through CoreData. writeToParcel and CREATOR must agree on
 * field order. The nullable floats go over as an int flag, followed by the value only when it is
 * present. Equality and hash use all five fields. getDrawableFromName resolves a drawable resource
 * id from a name.
 */
package app.deli.com.snapble.data.network.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class StickerData(
        @SerializedName("id")
        @Expose
        var id: String? = null,
        @SerializedName("indexed")
        @Expose
        var indexed: String? = null,
        @SerializedName("width")
        @Expose
        var width: Float? = null,
        @SerializedName("height")
        @Expose
        var height: Float? = null,
        @SerializedName("mine_type")
        @Expose
        var mineType: String? = "image/png"
) : CoreData() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(indexed)
        // Flag 0 means null and no float follows. Flag 1 is followed by the float, so a width of
        // 12.5 writes 1 and then 12.5, and the reader takes the flag before deciding whether to
        // read a float.
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(width!!)
        }

        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(height!!)
        }
        dest.writeString(mineType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerData) return false

        if (id != other.id) return false
        if (indexed != other.indexed) return false
        // The cast to Any? compares boxed Floats with equals, which agrees with the Float hashCode
        // used below.
        if (width as Any? != other.width) return false
        if (height as Any? != other.height) return false
        if (mineType != other.mineType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (indexed?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (mineType?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerData> = object : Parcelable.Creator<StickerData> {
            override fun createFromParcel(source: Parcel) = StickerData(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<StickerData>(size)
        }

        /**
         * Returns the drawable id for the name within the app package. getIdentifier yields 0 when
         * no drawable has that name.
         */
        fun getDrawableFromName(context: Context, name: String) =
                context.resources?.getIdentifier(name, "drawable", context.packageName)!!
    }

}
