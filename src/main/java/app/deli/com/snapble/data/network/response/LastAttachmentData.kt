/*
 * Holds an attachment's image and video strings plus an optional linked post and event. Gson fills
 * it from JSON, and it can be copied through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel is read back by
 * position with no field names.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastAttachmentData(
    var image: String? = null,
    @field:Expose
    @field:SerializedName("video")
    val video: String? = null,
    @field:Expose
    @field:SerializedName("post")
    val post: PostDetail? = null,
    @field:Expose
    @field:SerializedName("event")
    val event: EventData? = null,
) : CoreData() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(video)
        // Each nullable nested object is preceded by a 1 or 0 marker. For a null post only a 0 is
        // written, so the reader skips PostDetail decoding and moves on to the event marker.
        post?.let { it1 ->
            out.writeInt(1)
            it1.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        event?.let { it1 ->
            out.writeInt(1)
            it1.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastAttachmentData> {
            override fun createFromParcel(parcel: Parcel) = LastAttachmentData(
                image = parcel.readString(),
                video = parcel.readString(),
                post = if (parcel.readInt() == 0) null else PostDetail.CREATOR.createFromParcel(parcel),
                event = if (parcel.readInt() == 0) null else EventData.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<LastAttachmentData?> = arrayOfNulls(size)
        }
    }
}
