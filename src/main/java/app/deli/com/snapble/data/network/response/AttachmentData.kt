/*
 * AttachmentData holds the attachment of a post as Gson reads it from the serialized names, and
 * carries it between Android components as a Parcelable. The mediaPath getter picks one preview
 * path by checking the attachment kinds in a fixed priority. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel has
 * no field names. Each nullable object that is not written with writeParcelable is preceded by a
 * 0/1 presence flag, and each list also by its size. randomColor and content carry no
 * serialization annotations and are written last.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttachmentData(
        @SerializedName("image")
        @Expose
        var image: NewImageData? = null,

        @SerializedName("images")
        @Expose
        var images: List<NewImageData?>? = null,

        @SerializedName("video")
        @Expose
        var video: NewVideoData? = null,

        @SerializedName("video_thumbnail")
        @Expose
        var _video: String? = null,

        @SerializedName("video_duration")
        @Expose
        val video_duration: Number? = null,

        @SerializedName("post")
        @Expose
        var post: PostDetail? = null,

        @SerializedName("event")
        @Expose
        var event: EventData? = null,

        @SerializedName("promotion")
        @Expose
        var promotion: PromotionData? = null,

        @SerializedName("partner")
        @Expose
        var partner: PartnerData? = null,

        @SerializedName("challenge")
        @Expose
        var challenge: ChallengeData? = null,

        @SerializedName("audio")
        @Expose
        var audio: AudioData? = null,

        @SerializedName("link")
        @Expose
        var link: LinkData? = null,

        @SerializedName("album")
        @Expose
        var album: MutableList<NewImageData?>? = null,

        var randomColor: Int = 0,

        var content: String = ""
) : CoreData() {

    // Preview path of the first attachment kind present; a shared post is searched inside its own attachment.
    val mediaPath: String? get() {
        // The first matching branch wins. For example, an attachment with both image and video
        // returns the image path, and the video thumbnail is never looked at.
        return when {
            image != null -> getRawStringImage(image ?: "")
            // A direct video uses videoThumbnail, while a video inside a shared post uses preview
            // instead.
            video != null -> video?.videoThumbnail
            // An empty album is skipped, the same as a null one; otherwise only element 0 is used.
            !album.isNullOrEmpty() -> getRawStringImage(album?.get(0) ?: "")
            link != null -> getRawStringImage(link?.image ?: "")
            // Once post is non-null, this branch is final. If the post's attachment has none of
            // these kinds, the result is null and event, promotion, partner and challenge are not
            // checked.
            post != null -> {
                when {
                    post?.attachment?.image != null -> getRawStringImage(post?.attachment?.image ?: "")
                    post?.attachment?.video != null -> post?.attachment?.video?.preview
                    !post?.attachment?.album.isNullOrEmpty() -> getRawStringImage(post?.attachment?.album?.get(0) ?: "")
                    post?.attachment?.link != null -> getRawStringImage(post?.attachment?.link?.image ?: "")
                    else -> null
                }
            }
            event != null -> getRawStringImage(event?.image ?: "")
            // Promotion, partner and challenge return their image as it is, without going through
            // getRawStringImage.
            promotion != null -> promotion?.image
            partner != null -> partner?.image
            challenge != null -> challenge?.image
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentData> = object : Parcelable.Creator<AttachmentData> {
            override fun createFromParcel(parcel: Parcel): AttachmentData {
                // Matches writeParcelable(image) and uses this class's loader to find the
                // NewImageData class.
                val image = parcel.readParcelable<NewImageData>(AttachmentData::class.java.classLoader)
                // The layout is flag, size, then elements. The size is read once when the range is
                // built. For example, a two-item list arrives as 1, 2, item, item, and a null list
                // arrives as a lone 0.
                val images = if (parcel.readInt() != 0) {
                    mutableListOf<NewImageData?>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(parcel.readParcelable<NewImageData>(AttachmentData::class.java.classLoader))
                        }
                    }
                } else null

                // Reads the body directly through NewVideoData.CREATOR, matching
                // video.writeToParcel after a flag of 1.
                val videoNewData = if (parcel.readInt() != 0) {
                    NewVideoData.CREATOR.createFromParcel(parcel)
                } else null
                val _video = parcel.readString()
                // Returns null when null was written. Otherwise it returns the boxed number that
                // was stored, such as an Integer or a Double.
                val video_duration: Number? = parcel.readSerializable() as Number?
                val post = if (parcel.readInt() != 0) {
                    PostDetail.CREATOR.createFromParcel(parcel)
                } else null
                val event = if (parcel.readInt() != 0) {
                    EventData.CREATOR.createFromParcel(parcel)
                } else null
                val promotion = if (parcel.readInt() != 0) {
                    PromotionData.CREATOR.createFromParcel(parcel)
                } else null
                val partnerData = if (parcel.readInt() != 0) {
                    PartnerData.CREATOR.createFromParcel(parcel)
                } else null
                // Challenge has no flag of its own and uses readParcelable, because it is written
                // with writeParcelable.
                val challenge = parcel.readParcelable<ChallengeData>(AttachmentData::class.java.classLoader)

                val audioData = if (parcel.readInt() != 0) {
                    AudioData.CREATOR.createFromParcel(parcel)
                } else null
                val linkData = if (parcel.readInt() != 0) {
                    LinkData.CREATOR.createFromParcel(parcel)
                } else null
                val album = if (parcel.readInt() != 0) {
                    mutableListOf<NewImageData?>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(parcel.readParcelable<NewImageData>(AttachmentData::class.java.classLoader))
                        }
                    }
                } else null

                // Arguments are evaluated left to right, so randomColor and content are read after
                // album, matching the end of writeToParcel. A null content becomes an empty
                // string.
                return AttachmentData(image, images, videoNewData, _video, video_duration,
                        post, event, promotion, partnerData, challenge, audioData, linkData, album, parcel.readInt(), parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<AttachmentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every write here must stay in step with a read in createFromParcel. Adding, removing or
     * reordering one field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeParcelable(image, flags)

        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Here images is non-null, so the elvis only satisfies the nullable var type.
            parcel.writeInt(images?.size ?: 0)
            // Null elements are written too, and they come back as null entries, so the list size
            // is preserved.
            images?.onEach { parcel.writeParcelable(it, flags) }
        }

        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video?.writeToParcel(parcel, flags)
        }

        parcel.writeString(_video)
        // Number is Serializable, so any boxed duration, or null, passes through this cast.
        parcel.writeSerializable(video_duration as Serializable?)

        if (post == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            post?.writeToParcel(parcel, flags)
        }

        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event?.writeToParcel(parcel, flags)
        }

        if (promotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotion?.writeToParcel(parcel, flags)
        }

        if (partner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partner?.writeToParcel(parcel, flags)
        }

        parcel.writeParcelable(challenge, flags)
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio?.writeToParcel(parcel, flags)
        }

        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link?.writeToParcel(parcel, flags)
        }

        if (album == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(album?.size ?: 0)
            album?.onEach { parcel.writeParcelable(it, flags) }
        }
        // randomColor and content are always written, with no presence flag.
        parcel.writeInt(randomColor)
        parcel.writeString(content)
    }
}
