/*
 * Carries the follow state toward a post's author: a followed flag, an optional sent request and
 * whether the author blocked the viewer. It parcels these as followed, then a 0/1 presence marker,
 * then the nested request's own fields when present, and finally isBlockedMe.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.SentRequestFollowData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocialPostData(
    @Expose @SerializedName("followed") var followed: Int = 0,
    @Expose @SerializedName("sent_request") var sentRequest: SentRequestFollowData? = null,
    @Expose @SerializedName("is_blocked_me") val isBlockedMe: Int = 0
): CoreData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(followed)
        if (sentRequest != null) {
            writeInt(1)
            // The !! is needed because the mutable property cannot smart-cast. The nested object
            // writes its fields inline into this same parcel, before isBlockedMe.
            sentRequest!!.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        writeInt(isBlockedMe)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialPostData> {

            override fun createFromParcel(source: Parcel): SocialPostData {
                // Kotlin evaluates these named arguments in the order written here, and that order
                // must match the write order. Reordering them would misread the parcel.
                return SocialPostData(
                    followed = source.readInt(),
                    sentRequest = if (source.readInt() == 0) null else SentRequestFollowData.CREATOR.createFromParcel(source),
                    isBlockedMe = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SocialPostData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
