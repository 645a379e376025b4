/*
 * Holds one post from the personal home feed, as Gson fills it from the response JSON, and lets it
 * pass between Android components as a Parcelable. The helper methods read the nested attachment
 * to pick a media ratio or a link URL, and cut a caller's reaction list down to this post's
 * reaction uuids. writeToParcel and CREATOR.createFromParcel work as a pair: fields go out and
 * come back in constructor order, with a 0/1 marker before each nullable object and a count before
 * each list, so a new field must go at the same spot in both.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersonalHomeData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("content")
    val content: String? = null,

    @Expose
    @SerializedName("obj_type")
    val objectType: String? = null,

    @Expose
    @SerializedName("time")
    val time: Long? = 0L,

    @Expose
    @SerializedName(
        value = "owner",
        alternate = ["user"]
    )
    var owner: TargetData? = null,

    @Expose
    @SerializedName("attachment")
    var attachmentData: AttachmentData? = null,

    @Expose
    @SerializedName("num_comment")
    var num_comment: Int = 0,

    @Expose
    @SerializedName("num_share")
    var num_share: Int = 0,

    @Expose
    @SerializedName("num_react")
    var num_react: Int = 0,

    @Expose
    @SerializedName("num_react_per_item")
    val numReactPerItem: List<PersonalReactionPost> = ArrayList(),

    @Expose
    @SerializedName("event")
    val event: EventData? = null,

    @Expose
    @SerializedName("myPost")
    val myPost: Int = 0,

    @Expose
    @SerializedName("view_mode")
    val viewMode: Int = 0,

    @Expose
    @SerializedName("media_ratio")
    val mediaRatio: String? = null,

    @Expose
    @SerializedName("can_react")
    var can_react: Int = 0,

    @Expose
    @SerializedName("can_vote")
    var canVote: Int = 0,

    @Expose
    @SerializedName("num_voted")
    var numVoted: Int = 0,

    @Expose
    @SerializedName("my_react")
    var myReact: String? = null,

    @Expose
    @SerializedName("social")
    var social: SocialPostData? = null,

    @Expose
    @SerializedName("list_react")
    val listReact: List<String> = ArrayList(),

    @Expose
    @SerializedName("ranking")
    var ranking: Int = 0,

    @Expose
    @SerializedName("is_voted")
    var isVote: Int = 0,

    val mutableListReaction: List<ReactionPost> = ArrayList(),
    var randomColor: Int = 0,

    @Expose
    @SerializedName("num_new_comment")
    var num_new_comment: Int = 0,

    @Expose
    @SerializedName("num_new_react")
    var num_new_react: Int = 0,

    @Expose
    @SerializedName("off_noti")
    var off_noti: Int = 0,

    @Expose
    @SerializedName("comment_mode")
    val comment_mode: Int = 0,

    @Expose
    @SerializedName("is_warning")
    var is_warning: Int = 0,

    @Expose
    @SerializedName("can_comment")
    var can_comment: Boolean = true,

    @Expose
    @SerializedName("warning_reason")
    val warning_reason: String?  = null,

    var ratioMediaLocal: String? = null

) : CoreData() {
    // Takes the ratio from the first attachment kind present, in the order image, video, album,
    // shared post, and applies the same order to a shared post's inner attachment. Only one branch
    // runs, so a non-null but empty album gives null even when a shared post is also attached.
    fun getRatioMedia(): String? {
        var ratio : String? = null;
        if (attachmentData != null) {
            if (attachmentData?.image != null) {
                ratio = attachmentData?.image?.ratio
            }else if (attachmentData?.video != null) {
                ratio =  attachmentData?.video?.ratio
            }else if (attachmentData?.album != null) {
                if (!attachmentData?.album.isNullOrEmpty()) {
                    // just get first item on album
                    ratio = attachmentData?.album!![0]?.ratio
                }
            } else if (attachmentData?.post != null) {
                val postAttachment = attachmentData?.post?.attachment
                if (postAttachment?.image != null) {
                    ratio = postAttachment?.image?.ratio
                } else if (postAttachment?.video != null) {
                    ratio = postAttachment?.video?.ratio
                } else if (postAttachment?.album != null &&  !postAttachment?.album.isNullOrEmpty()) {
                    ratio = postAttachment?.album!![0]?.ratio
                }
            }
        }
        return ratio
    }

    // When a shared post is attached, only its inner link counts and the top-level link is
    // ignored, so the result is null if the inner attachment has no link. The return inside each
    // let exits the whole function because let is inline.
    fun getUrlLinkIfHas() : String?{
        if (attachmentData?.post != null) {
            attachmentData?.post?.let {
                it.attachment?.link?.let{
                    return it.url
                }
            }

            return null
        }

        attachmentData?.link?.let{
            return it.url
        }
        return null
    }

    // The result follows the order of listReact, not of totalReacts. With listReact ["a", "c"] and
    // totalReacts holding uuids a and b, the result is just [a], and a uuid listed twice yields
    // its match twice. Null input gives an empty list, and an empty listReact returns totalReacts
    // itself, unfiltered.
    fun getValidReactInPost(totalReacts: List<ChildReactionData>?): List<ChildReactionData> {
        if (totalReacts == null){
            return emptyList()
        }
        if (!listReact.isNullOrEmpty()){
            val validListReact: ArrayList<ChildReactionData> = ArrayList()
            listReact.forEach { reUuid->
                totalReacts.find { item -> item.uuid == reUuid }?.let {
                    validListReact.add(it)
                }
            }
            // Only reactions listed for this post are returned
            return validListReact
        }else{
            return totalReacts
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(content)
        dest.writeString(objectType)
        // Because time is nullable, a 1 marker comes before the long, and createFromParcel reads
        // the marker before it reads the long.
        if (time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(time!!)
        }
        // Each nested object writes its own fields inline after its marker, and its CREATOR reads
        // them back at the same position.
        if (owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            owner?.writeToParcel(dest, flags)
        }
        if (attachmentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attachmentData?.writeToParcel(dest, flags)
        }
        dest.writeInt(num_comment)
        dest.writeInt(num_share)
        dest.writeInt(num_react)
        // The count tells the reader how many items follow; createFromParcel rebuilds each item by
        // reading a string and an int rather than through a creator.
        dest.writeInt(numReactPerItem.size)
        numReactPerItem.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event?.writeToParcel(dest, flags)
        }
        dest.writeInt(myPost)
        dest.writeInt(viewMode)
        dest.writeString(mediaRatio)
        dest.writeInt(can_react)
        dest.writeInt(canVote)
        dest.writeInt(numVoted)
        dest.writeString(myReact)
        if (social == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            social?.writeToParcel(dest, flags)
        }
        // listReact is written as a string list, and createStringArrayList reads it back at this
        // position.
        dest.writeStringList(listReact);
        dest.writeInt(ranking)
        dest.writeInt(isVote)
        // Same count-then-items pattern as numReactPerItem, but these items are read back through
        // ReactionPost.CREATOR.
        dest.writeInt(mutableListReaction.size)
        mutableListReaction.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(randomColor)
        dest.writeInt(num_new_comment)
        dest.writeInt(num_new_react)
        dest.writeInt(off_noti)
        dest.writeInt(comment_mode)
        dest.writeInt(is_warning)
        // can_comment goes out as 1 or 0 and is read back as true for any non-zero int.
        dest.writeInt(if (can_comment) 1 else 0)
        dest.writeString(warning_reason)
        dest.writeString(ratioMediaLocal)
    }

    companion object CREATOR : Parcelable.Creator<PersonalHomeData> {
        override fun createFromParcel(parcel: Parcel): PersonalHomeData {
            // The arguments are positional, so they must follow both the constructor's parameter
            // order and the write order; one read out of place shifts every later field.
            return PersonalHomeData(
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) { null} else { parcel.readLong()},
                if (parcel.readInt() == 0) { null} else { TargetData.CREATOR.createFromParcel(parcel)},
                if (parcel.readInt() == 0) { null} else { AttachmentData.CREATOR.createFromParcel(parcel)},
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<PersonalReactionPost>().apply{
                    val size = parcel.readInt()
                    // A null reactId read from the parcel is replaced by an empty string before
                    // the item is built.
                    for (i in 0 until size) {
                        // Same order as the @Parcelize write: reactId, then num.
                        this.add(PersonalReactionPost(parcel.readString() ?: "", parcel.readInt()))
                    }
                },
                if (parcel.readInt() == 0) { null} else { EventData.CREATOR.createFromParcel(parcel)},
                parcel.readInt(), parcel.readInt(),
                parcel.readString(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
                if (parcel.readInt() == 0) { null}else{ SocialPostData.CREATOR.createFromParcel(parcel)},
                parcel.createStringArrayList()!!, parcel.readInt(), parcel.readInt(),
                mutableListOf<ReactionPost>().apply{
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(ReactionPost.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(),
                (parcel.readInt() != 0), parcel.readString(), parcel.readString()
            )
        }

        /**
         * Parcelable.Creator requires this for parcelling arrays; every slot starts out null.
         */
        override fun newArray(size: Int): Array<PersonalHomeData?> {
            return arrayOfNulls(size)
        }
    }
}
