/*
 * EventDetail holds one event's details as parsed by Gson from the JSON keys named in
 * @SerializedName, and can be passed through an Android Parcel. The statusExplore and
 * countdownTime properties derive the event's state from valid_from and valid_to, which are
 * compared as epoch seconds. writeToParcel and CREATOR.createFromParcel are a matched pair: the
 * reader takes values back in exactly the order the writer put them in. Each nullable nested
 * object or list is written with a leading 0 or 1 flag. Each list is written as a size followed by
 * its elements.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.RefExternal
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * name, bookmark and the num counters are var, so callers can change them after parsing. The other
 * fields are fixed once the object is built.
 */
data class EventDetail(
    @SerializedName("uuid")
    @Expose
    val uuid:String? = null,

    @SerializedName("image")
    @Expose
    val image: Any? = null,

    @SerializedName("video")
    @Expose
    val video: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("phone")
    @Expose
    val phone: String = "",

    @SerializedName("website")
    @Expose
    val webSite: String = "",

    @SerializedName("facebook")
    @Expose
    val facebook: String = "",

    @SerializedName("email")
    @Expose
    val email: String = "",

    @SerializedName("youtube")
    @Expose
    val youtube: String? = null,

    @SerializedName("twitter")
    @Expose
    val twitter: String? = null,

    @SerializedName("instagram")
    @Expose
    val instagram: String? = null,

    @SerializedName("linkedin")
    @Expose
    val linkedin: String? = null,

    @SerializedName("valid_to")
    @Expose
    val valid_to: Long = 0,

    @SerializedName("valid_from")
    @Expose
    val valid_from: Long = 0,

    @SerializedName("can_checkin")
    @Expose
    val canCheckIn: Int = 0,

    @SerializedName("video_duration_limit")
    @Expose
    val videoDurationLimit: Int = 0,

    @SerializedName("bookmark")
    @Expose
    var bookmark: Int = 0,

    @SerializedName("num_user_joined")
    @Expose
    var numUserJoined: Int = 0,

    @SerializedName("num_checked_in")
    @Expose
    var numCheckedIn: Int = 0,

    @SerializedName("num_shared")
    @Expose
    var numShared: Int = 0,

    @SerializedName("num_loved")
    @Expose
    var numLoved: Int = 0,

    @SerializedName("num_comment")
    @Expose
    val numComment: Int = 0,

    @SerializedName("num_location")
    @Expose
    val numLocation: Int = 0,

    @SerializedName("can_comment")
    @Expose
    val canComment: Int = 0,

    @SerializedName("location")
    @Expose
    val location: LocationData? = null,

    @SerializedName("partner")
    @Expose
    val partner: PartnerData? = null,

    @SerializedName("ranking_list")
    @Expose
    val rankingList: List<RankingData>? = null,

    @SerializedName("tab_list")
    @Expose
    val tab_list: List<TabListData>? =null,

    @SerializedName("category")
    @Expose
    val category: List<EventDetailCategoryData> = mutableListOf(),

    @SerializedName("ref_external")
    @Expose
    val refExternal: RefExternal? = null,

    @SerializedName("style")
    @Expose
    val eventStyle: String? = null,

    @SerializedName("voted")
    @Expose
    val voted: Int? = 0,

    @SerializedName("voting")
    @Expose
    val voting: List<Voting> = mutableListOf()

): CoreData() {

    // This is computed again on every read from the current clock, so the same object can move
    // from Upcoming to Opening to Closed over time.
    val statusExplore: StatusExplore
        get() {
            // The clock is divided by 1000 because valid_from and valid_to hold seconds, not
            // milliseconds.
            val currentTime = System.currentTimeMillis() / 1000
            // The branches are checked top to bottom. With now=1000: from=1200 gives Upcoming;
            // from=900, to=1500 gives Opening; from=900, to=950 gives Closed.
            return when {
                valid_from > currentTime -> StatusExplore.Upcoming
                currentTime <= valid_to && valid_from <= currentTime -> StatusExplore.Opening
                // A valid_to of 0 or less means the event has no end. For from=900, to=0,
                // now=1000, the Opening test fails because 1000 <= 0 is false, so this branch
                // returns AlwaysOpening.
                valid_from <= currentTime && valid_to <= 0 -> StatusExplore.AlwaysOpening
                valid_to < currentTime -> StatusExplore.Closed
                else -> StatusExplore.Closed
            }
        }

    // Milliseconds left until valid_to while the event is open, otherwise 0.
    val countdownTime: Long
        get() {
            // Only Opening has a finite end to count down to. For to=1500 and now=1000 seconds,
            // the result is (1500-1000)*1000 = 500000 ms.
            return if (statusExplore is StatusExplore.Opening) {
                (valid_to - System.currentTimeMillis() / 1000) * 1000
            } else {
                0
            }
        }

    // Each write here must line up with the read at the same position in createFromParcel. Adding,
    // removing or reordering a field on one side only shifts every later value and corrupts the
    // object that is read back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // image has no fixed type, so writeValue stores a type tag with the value. The reader
        // restores it with readValue using this class's loader, which means the runtime value must
        // be a type that Parcel.writeValue supports.
        parcel.writeValue(image)
        parcel.writeString(video)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(phone)
        parcel.writeString(webSite)
        parcel.writeString(facebook)
        parcel.writeString(email)
        parcel.writeString(youtube)
        parcel.writeString(twitter)
        parcel.writeString(instagram)
        parcel.writeString(linkedin)
        parcel.writeLong(valid_to)
        parcel.writeLong(valid_from)
        parcel.writeInt(canCheckIn)
        parcel.writeInt(videoDurationLimit)
        parcel.writeInt(bookmark)
        parcel.writeInt(numUserJoined)
        parcel.writeInt(numCheckedIn)
        parcel.writeInt(numShared)
        parcel.writeInt(numLoved)
        parcel.writeInt(numComment)
        parcel.writeInt(numLocation)
        parcel.writeInt(canComment)
        // The flag int tells the reader whether the object's own fields follow. A 0 is read back
        // as null.
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location?.writeToParcel(parcel, flags)
        }
        if (partner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partner?.writeToParcel(parcel, flags)
        }
        // A non-null list is written as flag 1, then its size, then each element in turn. An empty
        // list writes 1 and 0 and nothing more, so it is read back as an empty list and not as
        // null.
        if (rankingList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val listRankingData = rankingList
            parcel.writeInt(listRankingData!!.size)
            for (index in listRankingData) {
                index.writeToParcel(parcel, flags)
            }
        }
        if (tab_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val list = tab_list ?: ArrayList()
            parcel.writeInt(list.size)
            for (index in list) {
                index.writeToParcel(parcel, flags)
            }
        }

        // category and voting are non-null, so they are written with no flag, only their size and
        // then their elements.
        parcel.writeInt(category.size)
        for (data in category) {
            data.writeToParcel(parcel, flags)
        }
        if (refExternal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refExternal?.writeToParcel(parcel, flags)
        }
        parcel.writeString(eventStyle)
        // voted is written as a flag and then its value, so both null and 0 survive the round trip
        // as different values.
        if (voted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voted?.let { parcel.writeInt(it) }
        }

        parcel.writeInt(voting.size)
        for (data in voting) {
            data.writeToParcel(parcel, flags)
        }
    }

    // CREATOR is the companion object that Android uses to rebuild EventDetail instances and
    // arrays from a Parcel.
    companion object CREATOR : Parcelable.Creator<EventDetail> {
        override fun createFromParcel(parcel: Parcel): EventDetail {
            // The named arguments are evaluated in the order written here, which keeps the reads
            // in the same sequence as writeToParcel.
            return EventDetail(
                uuid = parcel.readString(),
                image = parcel.readValue(EventDetail::class.java.classLoader),
                video = parcel.readString(),
                name = parcel.readString(),
                description = parcel.readString(),
                phone = parcel.readString()!!,
                webSite = parcel.readString()!!,
                facebook = parcel.readString()!!,
                email = parcel.readString()!!,
                youtube = parcel.readString(),
                twitter = parcel.readString(),
                instagram = parcel.readString(),
                linkedin = parcel.readString(),
                valid_to = parcel.readLong(),
                valid_from = parcel.readLong(),
                canCheckIn = parcel.readInt(),
                videoDurationLimit = parcel.readInt(),
                bookmark = parcel.readInt(),
                numUserJoined = parcel.readInt(),
                numCheckedIn = parcel.readInt(),
                numShared = parcel.readInt(),
                numLoved = parcel.readInt(),
                numComment = parcel.readInt(),
                numLocation = parcel.readInt(),
                canComment = parcel.readInt(),
                location = if (parcel.readInt() == 0) null else LocationData.CREATOR.createFromParcel(parcel),
                partner =  if (parcel.readInt() == 0) null else PartnerData.createFromParcel(parcel),
                rankingList = if (parcel.readInt() == 0) null else {
                    // The size is read before the elements. List(n) then calls the lambda n times
                    // in index order, and each call takes the next element from the parcel.
                    val n = parcel.readInt()
                    List(n) { RankingData.CREATOR.createFromParcel(parcel) }
                },
                tab_list = if (parcel.readInt() == 0) null else {
                    val n = parcel.readInt()
                    List(n) { TabListData.CREATOR.createFromParcel(parcel) }
                },
                category = List(parcel.readInt()) { EventDetailCategoryData.CREATOR.createFromParcel(parcel) },
                refExternal = if (parcel.readInt() == 0) null else RefExternal.createFromParcel(parcel),
                eventStyle = parcel.readString(),
                voted = if (parcel.readInt() == 0) null else parcel.readInt(),
                voting = List(parcel.readInt()) { Voting.createFromParcel(parcel) }
            )
        }

        /**
         * This returns an array of the requested size filled with nulls, for use when EventDetail
         * arrays are read from a Parcel.
         */
        override fun newArray(size: Int): Array<EventDetail?> {
            return arrayOfNulls(size)
        }
    }

}
