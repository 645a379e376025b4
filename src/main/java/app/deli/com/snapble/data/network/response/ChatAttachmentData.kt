/*
 * Holds the payloads a chat message can carry, such as images, video, a quoted message, audio, a
 * post, an event, a challenge, a partner, a member, a promotion, a contact, a location, docs or a
 * sticker. Gson fills each one from the key named in its annotation. The class also moves between
 * Android components as a Parcelable. writeToParcel lays the fields down in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together. Equality is loose: two attachments are equal when any one compared payload that
 * is non-null here matches.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.challenges.ChallengeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every payload defaults to null, and a message fills only the ones its JSON carries.
 */
data class ChatAttachmentData(
    @SerializedName(value="image")
    @Expose
    var image: NewImageData? = null,

    @SerializedName(value="imageS")
    @Expose
    var images:List<NewImageData>? = null,

    @SerializedName(value="video")
    @Expose
    var video: NewVideoData? = null,

    @SerializedName(value="message")
    @Expose
    var quote: QuoteData? = null,

    @SerializedName(value="audio")
    @Expose
    var audio: AudioData? = null,

    @SerializedName(value="post")
    @Expose
    var post: PostDetail? = null,

    @SerializedName(value="event")
    @Expose
    var event: EventData? = null,

    @SerializedName(value="challenge")
    @Expose
    var challenge: ChallengeData? = null,

    @SerializedName(value="partner")
    @Expose
    var partner: PartnerData? = null,

    @SerializedName(value="member")
    @Expose
    var member: TargetData? = null,

    @SerializedName(value="promotion")
    @Expose
    var promotion: EventData? = null,

    @SerializedName(value="contact")
    @Expose
    var contact: ContactInfo? = null,

    @SerializedName(value="location")
    @Expose
    var location: ShareLocationData? = null,

    @SerializedName(value="docs")
    @Expose
    var docs: DocsData? = null,

    @SerializedName(value="sticker")
    @Expose
    var sticker: StickerData? = null,

    @Transient
    var pinMsgId: String?=null
) : CoreData(), Parcelable {

    /**
     * Checks payloads in this order and returns true at the first one that is non-null here and
     * equal in other; images, docs, sticker and pinMsgId play no part. For example, two
     * attachments with the same video but different audio are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ChatAttachmentData) {
            when{
                this.image != null && this.image == other.image -> return true
                this.video != null && this.video == other.video -> return true
                this.audio != null && this.audio == other.audio -> return true
                this.quote != null && this.quote == other.quote -> return true
                this.post != null && this.post == other.post -> return true
                this.event != null && this.event == other.event -> return true
                this.partner != null && this.partner == other.partner -> return true
                this.member != null && this.member == other.member -> return true
                this.promotion != null && this.promotion == other.promotion -> return true
                this.contact != null && this.contact == other.contact -> return true
                this.challenge != null && this.challenge == other.challenge -> return true
                this.location != null && this.location == other.location -> return true
            }
        }
        // Reached when other is not a ChatAttachmentData or no payload matched, including when
        // every compared payload here is null.
        return false
    }

    // equals matches on any one of its fields, so no field can be hashed consistently with it;
    // every attachment shares one hash.
    override fun hashCode(): Int {
        return 0
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them, since one misplaced read would
     * shift every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ChatAttachmentData::class.java.classLoader),
            if(parcel.readInt() == 0) null
            else mutableListOf<NewImageData>().apply {
                // The count read here is the list size that writeToParcel wrote right after the
                // flag.
                repeat(parcel.readInt()){
                    this.add(parcel.readParcelable(ChatAttachmentData::class.java.classLoader))
                }
            },
        if(parcel.readInt() == 0) null else NewVideoData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else QuoteData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else AudioData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PostDetail.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else EventData.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(ChatAttachmentData::class.java.classLoader),
        if(parcel.readInt() == 0) null else PartnerData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else EventData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ContactInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ShareLocationData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else DocsData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else StickerData.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each payload after this one that lacks built-in null handling is preceded by a flag: 1
        // followed by its data, or 0 alone.
        parcel.writeParcelable(image, flags)
        // A list of two images writes 1, then 2, then the two parcelables.
        images?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(img in it){
                parcel.writeParcelable(img, flags)
            }
        }?:parcel.writeInt(0)
        video?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        quote?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        audio?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        post?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        event?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        // Sits between event and partner to match the read order in the Parcel constructor.
        parcel.writeParcelable(challenge, flags)
        partner?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        member?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        promotion?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        contact?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        docs?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        sticker?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        parcel.writeString(pinMsgId)
    }

    /**
     * Android finds this object through the static CREATOR field when rebuilding instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChatAttachmentData> {
        override fun createFromParcel(parcel: Parcel): ChatAttachmentData {
            return ChatAttachmentData(parcel)
        }

        override fun newArray(size: Int): Array<ChatAttachmentData?> {
            return arrayOfNulls(size)
        }
    }

}
