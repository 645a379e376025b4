/*
 * Pairs an optional attachment with a post id and serializes both into a Parcel: first the
 * attachment behind a 1/0 marker, then the id string. CREATOR reads them back in that same order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastPostDetail(
    @field:Expose
    @field:SerializedName("attachment")
    val attachment: LastAttachmentData? = null,
    val postId: String,
) : BaseEventData() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        attachment?.let { it1 ->
            out.writeInt(1)
            it1.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(postId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastPostDetail> {
            override fun createFromParcel(parcel: Parcel) = LastPostDetail(
                attachment = if (parcel.readInt() == 0) null else LastAttachmentData.CREATOR.createFromParcel(parcel),
                postId = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<LastPostDetail?> = arrayOfNulls(size)
        }
    }

}
