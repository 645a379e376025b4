/*
 * Holds one search result, which may be a user, a post or another object carried in an attachment,
 * together with the follow and blocking state. imageMediaPath picks a single image path from
 * whichever attachment part is present, and falls back to the top-level image. writeToParcel and
 * CREATOR.createFromParcel must keep one field order, with int presence flags before the nested
 * objects.
 */
package app.deli.com.snapble.data.network.response.home

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.data.network.response.TargetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildTypeSearchingData(
    @Expose
    @SerializedName("user")
    val user: TargetData?,

    @Expose
    @SerializedName("attachment")
    var attachment: AttachmentData? = null,

    @Expose
    @SerializedName("num")
    val num: Int = 0,

    @Expose
    @SerializedName("content")
    val content: String? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("image")
    val image: Any? = null,

    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("followed")
    var followed: Int = 0,

    @Expose
    @SerializedName("sent_request")
    var sent_request: SentRequestFollowData? = null,

    @Expose
    @SerializedName("is_blocked_me")
    var is_blocked_me: Int = 0,

    ) : CoreData(), Parcelable {
    /**
     * Each branch returns immediately, so the first match wins. The order is: the attachment
     * image, the first album entry, the video thumbnail, the event image, then the challenge,
     * promotion, partner and link images, and finally the top-level image. A present challenge,
     * promotion, partner or link returns its image even when that image is null, which ends the
     * search.
     */
    val imageMediaPath: String? get() {
        attachment?.let {
            it.image?.run {
                return it.getRawStringImage(this)
            }
            // A null or empty album is skipped. A null first entry is also skipped, and the search
            // moves on to the video.
            it.album?.let { list ->
                if (!list.isNullOrEmpty()) {
                    list[0]?.run {
                        return it.getRawStringImage(this)
                    }
                }
            }

            it.video?.videoThumbnail?.run {
                return this
            }

            // A null event image is replaced with an empty string before it is converted.
            it.event?.run {
                return getRawStringImage(this.image ?: "")
            }

            it.challenge?.run {
                return this.image
            }

            it.promotion?.run {
                return this.image
            }

            it.partner?.run {
                return this.image
            }

            it.link?.run {
                return this.image
            }
        }

        // The label makes sure the outer object's getRawStringImage receives image, which can be
        // any JSON-derived type.
        image?.run {
            return this@ChildTypeSearchingData.getRawStringImage(this)
        }

        return null
    }


    companion object CREATOR : Parcelable.Creator<ChildTypeSearchingData> {
        /**
         * The user flag comes first, because user is the first constructor argument. image is
         * restored with readValue using this class's loader, and sent_request uses the != 0 form
         * of the flag test.
         */
        override fun createFromParcel(parcel: Parcel): ChildTypeSearchingData {
            // Nullable nested objects are preceded by a presence flag (0 = null)
            return ChildTypeSearchingData(
                if (parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AttachmentData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(ChildTypeSearchingData::class.java.classLoader),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) SentRequestFollowData.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChildTypeSearchingData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }

        if (attachment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because attachment is a var, and Kotlin will not smart-cast a
            // mutable property after the null check.
            attachment!!.writeToParcel(out, flags)
        }

        out.writeInt(num)

        out.writeString(content)

        out.writeString(type)

        // writeValue tags the runtime type of image so that readValue can rebuild it on the
        // reading side.
        out.writeValue(image)

        out.writeString(uuid)

        out.writeInt(followed)

        if (sent_request == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // sent_request is a var too, so it needs the same !! after its null check.
            sent_request!!.writeToParcel(out, flags)
        }

        // is_blocked_me is written last, matching the final readInt in createFromParcel.
        out.writeInt(is_blocked_me)
    }


}
