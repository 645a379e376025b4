/*
 * Holds a reaction's icon and numeric type as Gson-mapped fields and flattens them into a Parcel.
 * The CREATOR reads them back in the same order: the icon string, a presence flag, then the type
 * only when the flag is set.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReactionPost(
    @Expose @SerializedName("reactionIcon") var reactionIcon: String? = null,
    @Expose @SerializedName("type_reaction") var type: Int? = null
) : CoreData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(reactionIcon)
        // A leading 0/1 flag marks whether the type value follows
        val type = type
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReactionPost> {

            override fun createFromParcel(parcel: Parcel): ReactionPost {
                // The icon is read first, then the flag. A 0 flag gives a null type without
                // reading another int, so the reads stay in step with the writes.
                return ReactionPost(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<ReactionPost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
