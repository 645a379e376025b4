/*
 * Describes a video entry that Gson fills from JSON and that is written to and rebuilt from an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same six-value order,
 * since the parcel stores values by position, not by name.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * videoThumbnail accepts either the "video_thumbnail" or the "thumbnail" key in incoming JSON, and
 * Gson writes it back out as "video_thumbnail".
 */
data class NewVideoData(
    @Expose
    @SerializedName("video")
    var video: String? = null,

    @Expose
    @SerializedName(value = "video_thumbnail", alternate = ["thumbnail"])
    var videoThumbnail: String? = null,

    @Expose
    @SerializedName("preview")
    var preview: String? = null,

    @Expose
    @SerializedName("duration")
    var duration: Long = 0,

    @Expose
    @SerializedName("ratio")
    var ratio: String? = null,

    @Expose
    @SerializedName("mine_type")
    var mineType: String? = null
) : CoreData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(video)
        parcel.writeString(videoThumbnail)
        parcel.writeString(preview)
        // duration is written as a long, so the reader must call readLong at this same fourth
        // position.
        parcel.writeLong(duration)
        parcel.writeString(ratio)
        parcel.writeString(mineType)
    }

    companion object CREATOR : Parcelable.Creator<NewVideoData> {
        override fun createFromParcel(parcel: Parcel): NewVideoData {
            return NewVideoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
