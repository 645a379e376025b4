/*
 * BaseEventData is an event or post record that Gson fills from JSON and that is flattened into an
 * Android Parcel and rebuilt from it. Each JSON key maps to a property through @SerializedName.
 * writeToParcel writes every property in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order as positional constructor arguments. The write sequence, the read
 * sequence and the constructor parameter order must therefore stay in step. Nested objects
 * (locations, images, child event, users, partner, external reference) are written through their
 * own writeToParcel and read through their own CREATOR, so each must read exactly the bytes it
 * writes.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.param.ListMapEventRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: "name" fills title, "user_joined" fills
 * numb, "description" fills content, "content" fills contentPost and "event" fills childEvent.
 * isCenter, isEmpty and positionInfinity have no JSON annotations but still go through the parcel.
 * view_status defaults to 2 and refExternal is read-only after construction.
 */
open class BaseEventData(
        @field:Expose @field:SerializedName("uuid") var uuid: String? = "",
        @field:Expose @field:SerializedName("name") var title: String? = "",
        @field:Expose @field:SerializedName("time") var timePost: Long? = 0L,
        @field:Expose @field:SerializedName("valid_to") var valid_to: Long = 0L,
        @field:Expose @field:SerializedName("valid_from") var valid_from: Long = 0L,
        @field:Expose @field:SerializedName("style") var style: String? = null,
        @field:Expose @field:SerializedName("user_joined") var numb: Int? = 0,
        @field:Expose @field:SerializedName("user_voted") var user_voted: Int? = 0,
        @field:Expose @field:SerializedName("users_bookmark") var users_bookmark: Int? = 0,
        @field:Expose @field:SerializedName("user_posts") var user_posts: Int? = 0,
        @field:Expose @field:SerializedName("distance") var distance: Double? = 0.0,
        var isCenter: Boolean? = false,
        @field:Expose @field:SerializedName("description") var content: String? = "",
        @field:Expose @field:SerializedName("location") var location: ListMapEventRequest.LocationMap? = null,
        @field:Expose @field:SerializedName("locations") var locations: List<ListMapEventRequest.LocationMap>? = arrayListOf(),
        @field:Expose @field:SerializedName("images") var images: ServerImages? = null,
        @field:Expose @field:SerializedName("video") var video: String? = null,
        @field:Expose @field:SerializedName("voted") var voted: Int? = 0,
        @field:Expose @field:SerializedName("bookmark") var bookmark: Int? = 0,
        @field:Expose @field:SerializedName("event") var childEvent: ChildEventPost? = null,
        @field:Expose @field:SerializedName("content_url") var content_url: String? = "",
        @field:Expose @field:SerializedName("content") var contentPost: String? = "",
        @field:Expose @field:SerializedName("type") var type: Int? = 0,
        @field:Expose @field:SerializedName("is_new") var is_new: Int? = 0,
        @field:Expose @field:SerializedName("is_read") var is_read: Int? = 0,
        @field:Expose @field:SerializedName("message") var message: String? = "",
        @field:Expose @field:SerializedName("target") var target: String? = "",
        @field:Expose @field:SerializedName("address") var address: String? = "",
        @field:Expose @field:SerializedName("phone") var phone: String? = "",
        @field:Expose @field:SerializedName("website") var website: String? = "",
        @field:Expose @field:SerializedName("facebook") var facebook: String? = "",
        @field:Expose @field:SerializedName("youtube") var youtube: String? = "",
        @field:Expose @field:SerializedName("twitter") var twitter: String? = "",
        @field:Expose @field:SerializedName("instagram") var instagram: String? = "",
        @field:Expose @field:SerializedName("post_title") var post_title: String? = "",
        @field:Expose @field:SerializedName("email") var email: String? = "",
        @field:Expose @field:SerializedName("image") var image: Any? = null,
        @field:Expose @field:SerializedName("avatar") var avatar: Any? = null,
        @field:Expose @field:SerializedName("list_users_voted") var list_users_voted: List<UserPost> = arrayListOf(),
        @field:Expose @field:SerializedName("user") var user: UserPost? = null,
        @field:Expose @field:SerializedName("point") var point: Int? = 0,
        @field:Expose @field:SerializedName("myPost") var myPost: Int? = 0,
        var isEmpty: Boolean = false,
        var positionInfinity: Int = 0,
        @field:Expose @field:SerializedName("partner") var partner: PartnerData? = null,
        @field:Expose @field:SerializedName("ref_external") val refExternal: RefExternal? = null,
        @field:Expose @field:SerializedName("view_status") var view_status: Int = 2
) : CoreData() {

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so string properties are written without a presence
        // flag, and readString gives back null or the text.
        parcel.writeString(uuid)
        parcel.writeString(title)
        // The mutable property is copied to a local so Kotlin can smart-cast it to non-null inside
        // the else branch.
        val timePost = this.timePost
        // For example, timePost = 1500 writes the ints/longs 1 then 1500, while null writes only
        // 0. The reader sees 0 and skips readLong, so the two sides stay aligned.
        if (timePost == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(timePost) }
        // valid_to and valid_from are non-null Longs, so they are written bare and read back with
        // a plain readLong.
        parcel.writeLong(this.valid_to)
        parcel.writeLong(this.valid_from)
        parcel.writeString(style)
        val numb = this.numb
        if (numb == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(numb) }
        val user_voted = this.user_voted
        if (user_voted == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(user_voted) }
        val users_bookmark = this.users_bookmark
        if (users_bookmark == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(users_bookmark) }
        val user_posts = this.user_posts
        if (user_posts == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(user_posts) }
        val distance = this.distance
        if (distance == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(distance) }
        val isCenter = this.isCenter
        // The Boolean keeps three states: null writes 0, true writes 1 then 1, and false writes 1
        // then 0. The reader turns the second int back into a Boolean with != 0.
        if (isCenter == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isCenter) 1 else 0) }
        parcel.writeString(content)
        val location = this.location
        // The location's own writeToParcel output follows the flag, and the reader rebuilds it
        // with LocationMap.CREATOR.
        if (location == null) parcel.writeInt(0) else { parcel.writeInt(1); location.writeToParcel(parcel, flags) }
        val locations = this.locations
        // A null list and an empty list stay distinct. Null writes 0, empty writes 1 then 0, and a
        // two-item list writes 1, 2, then both maps in order.
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locations.size)
            for (map in locations) {
                map.writeToParcel(parcel, flags)
            }
        }
        // images, childEvent, user, partner and refExternal all follow the same
        // flag-then-nested-write pattern as location.
        val images = this.images
        if (images == null) parcel.writeInt(0) else { parcel.writeInt(1); images.writeToParcel(parcel, flags) }
        parcel.writeString(video)
        val voted = this.voted
        if (voted == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(voted) }
        val bookmark = this.bookmark
        if (bookmark == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(bookmark) }
        val childEvent = this.childEvent
        if (childEvent == null) parcel.writeInt(0) else { parcel.writeInt(1); childEvent.writeToParcel(parcel, flags) }
        parcel.writeString(content_url)
        parcel.writeString(contentPost)
        val type = this.type
        // type, is_new and is_read are nullable Ints, each guarded by its own presence flag.
        if (type == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(type) }
        val is_new = this.is_new
        if (is_new == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(is_new) }
        val is_read = this.is_read
        if (is_read == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(is_read) }
        // These eleven strings are read back by eleven consecutive readString calls, so adding or
        // removing one here must be mirrored in the reader.
        parcel.writeString(message)
        parcel.writeString(target)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(website)
        parcel.writeString(facebook)
        parcel.writeString(youtube)
        parcel.writeString(twitter)
        parcel.writeString(instagram)
        parcel.writeString(post_title)
        parcel.writeString(email)
        // writeValue stores a type tag before the value, which lets the untyped image and avatar
        // travel. They must hold a type Parcel.writeValue supports, or the write throws at
        // runtime.
        parcel.writeValue(image)
        parcel.writeValue(avatar)
        // list_users_voted is non-null, so only its size and entries are written, with no flag.
        // The reader always produces an ArrayList, which is empty when the size is 0.
        parcel.writeInt(list_users_voted.size)
        for (post in list_users_voted) {
            post.writeToParcel(parcel, flags)
        }
        val user = this.user
        if (user == null) parcel.writeInt(0) else { parcel.writeInt(1); user.writeToParcel(parcel, flags) }
        val point = this.point
        if (point == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(point) }
        val myPost = this.myPost
        if (myPost == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(myPost) }
        // isEmpty is a non-null Boolean written as 1 or 0 without a flag.
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeInt(positionInfinity)
        val partner = this.partner
        if (partner == null) parcel.writeInt(0) else { parcel.writeInt(1); partner.writeToParcel(parcel, flags) }
        val refExternal = this.refExternal
        if (refExternal == null) parcel.writeInt(0) else { parcel.writeInt(1); refExternal.writeToParcel(parcel, flags) }
        // view_status is written last and matches the final readInt in createFromParcel.
        parcel.writeInt(view_status)
    }

    // A companion object named CREATOR appears as a static field CREATOR on BaseEventData, which
    // is where Parcelable unmarshalling looks for the creator.
    companion object CREATOR : Parcelable.Creator<BaseEventData> {
        override fun createFromParcel(parcel: Parcel): BaseEventData {
            // Arguments are positional and follow the constructor's parameter order. Each if/else
            // reads the presence flag first and then either supplies null or reads the value. A
            // single misplaced read shifts every later field.
            return BaseEventData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ListMapEventRequest.LocationMap.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // The size is read only when the presence flag was 1. It is used as the
                        // initial capacity, and then that many LocationMap entries are read.
                        val size = parcel.readInt()
                        ArrayList<ListMapEventRequest.LocationMap>(size).apply {
                            repeat(size) { add(ListMapEventRequest.LocationMap.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else ServerImages.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ChildEventPost.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(BaseEventData::class.java.classLoader),
                    parcel.readValue(BaseEventData::class.java.classLoader),
                    parcel.readInt().let { size ->
                        ArrayList<UserPost>(size).apply {
                            // Exactly size UserPost records are consumed here, matching the loop
                            // in writeToParcel.
                            repeat(size) { add(UserPost.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else UserPost.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else PartnerData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RefExternal.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
            )
        }

        /**
         * Parcel uses this to allocate typed arrays. The slots start as null and are filled by
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<BaseEventData?> {
            return arrayOfNulls(size)
        }
    }

}
