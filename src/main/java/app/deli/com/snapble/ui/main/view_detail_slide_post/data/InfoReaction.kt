/*
 * Pairs a reaction ID with the user who reacted and parcels both. The string goes first, then a
 * 0/1 flag for the user, and CREATOR reads in that same order. A missing user is restored as null
 * without reading any further.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TargetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoReaction(
    @field:SerializedName("react_id")
    @field:Expose
    val reactId: String? = null,
    @field:SerializedName("user")
    @field:Expose
    val user: TargetData? = null
) : CoreData() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reactId)
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // user is a val, so the null check above lets it be smart-cast and written without a
            // safe call.
            user.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoReaction> = object : Parcelable.Creator<InfoReaction> {
            override fun createFromParcel(source: Parcel): InfoReaction {
                return InfoReaction(
                    source.readString(),
                    if (source.readInt() == 0) null else TargetData.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<InfoReaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
