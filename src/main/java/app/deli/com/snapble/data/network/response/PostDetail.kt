/*
 * Holds one post as Gson parses it from JSON, and passes it between Android components as a
 * Parcelable. Gson fills only the @Expose fields, under their serialized names. randomColor has no
 * annotation, so it keeps its value from code. currentMediaPath picks a single media string from
 * the attachment. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. A nullable Long, Int or nested object is preceded by an int flag: 1 means the value
 * follows and 0 means null.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A value built
 * through it starts with can_vote 1, view_status 2 and the other ints at 0.
 */
data class PostDetail(
        @Expose
        @SerializedName("content")
        var content:String? = null,
        @Expose
        @SerializedName("time")
        var time:Long? = null,
        @Expose
        @SerializedName("voted")
        var voted:Int? = null,
        @Expose
        @SerializedName("myPost")
        var myPost:Int? = null,
        @Expose
        @SerializedName("uuid")
        var uuid:String? = null,
        @Expose
        @SerializedName("user")
        var user:UserPost? = null,
        @Expose
        @SerializedName("owner")
        var owner: TargetData? = null,
        @Expose
        @SerializedName("can_vote")
        var can_vote:Int = 1,
        @Expose
        @SerializedName("num_comment")
        var num_comment:Int = 0,
        @Expose
        @SerializedName("comment_url")
        var comment_url:String? = null,
        @Expose
        @SerializedName("attachment")
        var attachment:AttachmentData? = null,
        @Expose
        @SerializedName("event")
        var event:ChildEventPost? = null,
        @Expose
        @SerializedName("view_status")
        var view_status:Int = 2,
        var randomColor:Int = 0,
        @Expose
        @SerializedName("view_mode")
        var view_mode:Int = 0,
        @Expose
        @SerializedName("comment_mode")
        var comment_mode:Int = 0,
        @Expose
        @SerializedName("is_warning")
        var is_warning:Int = 0
): CoreData(){
        // Media of the attachment; for a shared post, only the media of that post is used
        val currentMediaPath: String? get() {
                // Checks are ordered: the post's own image wins over its video. If both are set,
                // the image path is returned, at the TypeImageSize.Value1158 size through
                // getRawStringImage.
                attachment?.image?.let {
                        return getRawStringImage(it, TypeImageSize.Value1158)
                }
                attachment?.video?.let {
                        return it.video
                }
                // A shared post always returns from inside this block, even when it has no media.
                // In that case the outer attachment's event below is never reached.
                attachment?.post?.let {
                        it.attachment?.image?.let {
                                return getRawStringImage(it,
                                        TypeImageSize.Value1158)
                        }
                        it.attachment?.video?.let {
                                return it.video
                        }
                        it.attachment?.event?.let {
                                return it.images?.square_l
                        }
                        return null
                }
                // The event is checked only when the attachment has no image, video or shared
                // post.
                attachment?.event?.let {
                        return it.images?.square_l
                }
                return null
        }
        /**
         * The companion object is named CREATOR so Android's Parcelable machinery can find it on
         * this class.
         */
        companion object CREATOR : Parcelable.Creator<PostDetail> {
                override fun createFromParcel(parcel: Parcel): PostDetail {
                        // Arguments are read in constructor order, which is also the order
                        // writeToParcel uses. For each flagged field, a flag of 0 gives null. Any
                        // other flag means the value or nested object comes next.
                        return PostDetail(
                                parcel.readString(),
                                if (parcel.readInt()==0) null else parcel.readLong(),
                                if (parcel.readInt()==0) null else parcel.readInt(),
                                if (parcel.readInt()==0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt()==0) null else UserPost.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt()==0) null else TargetData.CREATOR.createFromParcel(parcel),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt()==0) null else AttachmentData.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt()!=0) ChildEventPost.CREATOR.createFromParcel(parcel) else null,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt()
                        )
                }

                /**
                 * Returns an array of nulls of the requested size, as the Parcelable.Creator
                 * contract expects.
                 */
                override fun newArray(size: Int): Array<PostDetail?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * Any change to the field order here must be mirrored in createFromParcel. Otherwise every
         * later read shifts and picks up the wrong values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(content)
                // time = null writes only [0]. time = 5 writes [1, 5L]. The reader uses the flag
                // to decide whether a Long follows.
                time?.let {
                        parcel.writeInt(1)
                        parcel.writeLong(it)
                }?: kotlin.run {
                        parcel.writeInt(0)
                }
                voted?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                }?: kotlin.run {
                        parcel.writeInt(0)
                }
                myPost?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                }?: kotlin.run {
                        parcel.writeInt(0)
                }
                parcel.writeString(uuid)
                // Nested objects append their own data to this same parcel after the flag. Their
                // CREATOR must consume exactly what they write, or the fields that follow are
                // misread.
                user?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                }?: kotlin.run {
                        parcel.writeInt(0)
                }
                owner?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                }?: kotlin.run {
                        parcel.writeInt(0)
                }
                // Non-null ints are written bare, with no flag, and are read back with a plain
                // readInt.
                parcel.writeInt(can_vote)
                parcel.writeInt(num_comment)
                parcel.writeString(comment_url)
                attachment?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                }?: kotlin.run {
                        parcel.writeInt(0)
                }
                event?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                }?: kotlin.run {
                        parcel.writeInt(0)
                }
                parcel.writeInt(view_status)
                // randomColor is parceled, so a value set in code survives the trip even though
                // JSON never supplies it.
                parcel.writeInt(randomColor)
                parcel.writeInt(view_mode)
                parcel.writeInt(comment_mode)
                parcel.writeInt(is_warning)
        }
}
