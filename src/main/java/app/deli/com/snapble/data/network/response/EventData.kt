/*
 * Holds one event or post item that Gson fills from JSON through the annotated constructor fields,
 * and derives display values from it. The media getters check the attachment in a fixed priority
 * order to pick a path and a type label. Most time helpers call getStatusEvent, which compares
 * valid_from and valid_to with the current epoch second, then write a colour or label into the
 * views they are given. The class is also Parcelable: writeToParcel and CREATOR must write and
 * read the same fields in the same order, with an int flag before each nullable value.
 */
package app.deli.com.snapble.data.network.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlin.math.absoluteValue

/**
 * equals and hashCode are overridden below to use uuid alone, so two instances with different
 * fields but the same uuid are equal in lists and sets. isSpecialItem and isDisplaySeeMore have no
 * Expose or SerializedName annotation, so a Gson instance that excludes unexposed fields leaves
 * them at false. Since every parameter has a default, an absent can_vote stays 1 and an absent
 * bg_color keeps the fixed colour.
 */
data class EventData(

        @field:Expose
        @SerializedName("partner_id")
        var partner_id: String? = null,

        @field:Expose
        @SerializedName("partner_image")
        var partner_image: String? = null,

        @field:Expose@SerializedName("attachment")
        var attachment: AttachmentData? = null,

        @field:Expose
        @SerializedName("gallery")
        var gallery: MutableList<GalleryData>? = null,

        var isSpecialItem: Boolean = false,

        var isDisplaySeeMore: Boolean = false,

        @field:Expose
        @SerializedName("category")
        var category: ThreadDataChild? = null,

        @field:Expose
        @SerializedName("lat")
        var lat: Double? = null,

        @field:Expose
        @SerializedName("can_vote")
        var can_vote: Int = 1,

        @field:Expose
        @SerializedName("lon")
        var lon: Double? = null,

        @field:Expose
        @SerializedName("num_location")
        var num_location: Int = 0,

        @field:Expose
        @SerializedName("num_voted")
        var num_voted: Int = 0,

        @field:Expose
        @SerializedName("can_checkin")
        var can_checkin: Int = 0,

        @field:Expose
        @SerializedName("num_shared")
        var num_shared: Int = 0,

        @field:Expose
        @SerializedName("has_ranking")
        var has_ranking: Int = 0,

        @field:Expose
        @SerializedName("num_comment")
        var num_comment: Int = 0,

        @field:Expose
        @SerializedName("comment_url")
        var comment_url: String? = null,

        @field:Expose
        @SerializedName("bg_color")
        val bg_color: String = "#00cff5"
) : BaseEventData() {

    // Declared in the body rather than the constructor, so writeToParcel does not write it and an
    // unparcelled copy starts at 0.
    var numbPost: Int = 0

    var isDefaultBindData = true

    // Returns address when it has visible text. Otherwise it returns the localized online-event
    // label, or the literal fallback when no context is given.
    fun getEventAddress(context: Context?): String {
        val location = address
        return if (location.isNullOrBlank()) {
            // The Elvis branch covers a context whose resources are null.
            if (context != null) context.resources?.getString(R.string.lb_online_event) ?: "Online Event"
            else "Online Event"
        } else {
            location
        }
    }

    // True when the attachment is null or none of its eight kinds is set. Unlike isPostDeleted
    // this ignores contentPost, so a text-only post also counts as having no media.
    fun isPostNoneMedia(): Boolean {
        return attachment?.event == null && attachment?.image == null && attachment?.post == null &&
                attachment?.video == null && attachment?.partner == null && attachment?.challenge == null &&
                attachment?.promotion == null && attachment?.audio == null
    }

    // Applies the same eight null checks and also requires contentPost to be null or blank, so it
    // is true only for an item with neither attachment nor text.
    fun isPostDeleted(): Boolean {
        return attachment?.event == null && attachment?.image == null && attachment?.post == null
                && attachment?.video == null && attachment?.partner == null && attachment?.challenge == null
                && attachment?.promotion == null && attachment?.audio == null && contentPost.isNullOrBlank()
    }

    // An empty item fails at once. Only the event, post, partner, challenge and promotion entries
    // are checked, so an item whose only attachment is an image, video or audio returns true.
    fun isAbleActionViaViewStatusMode(): Boolean {
        if (isPostDeleted())
            return false

        // every attached item that is present must have view_status 2
        attachment?.event?.let {
            if (it.view_status != 2) return false
        }
        attachment?.post?.let {
            if (it.view_status != 2) return false
        }
        attachment?.partner?.let {
            if (it.view_status != 2) return false
        }
        attachment?.challenge?.let {
            if (it.view_status != 2) return false

        }
        attachment?.promotion?.let {
            if (it.view_status != 2) return false
        }
        return true
    }

    // Priority order: a direct image (at size Value1158), then video, then audio, then the nested
    // post's own image, video, audio and event. For example, an item with both a video and a post
    // yields the video URL.
    val currentMediaPath: String? get() {
        attachment?.image?.let {
            return getRawStringImage(it, TypeImageSize.Value1158)
        }

        attachment?.video?.let {
            return it.video
        }

        attachment?.audio?.let {
            return it.audio
        }

        attachment?.post?.let {
            it.attachment?.image?.let { nextImage ->
                return getRawStringImage(nextImage, TypeImageSize.Value1158)
            }

            it.attachment?.video?.let { nextVideo ->
                return nextVideo.video
            }

            it.attachment?.audio?.let { nextAudio ->
                return nextAudio.audio
            }

            it.attachment?.event?.let { nextEvent ->
                return nextEvent.images?.square_l
            }
            // A post is attached but none of its media matched, so the result is null and the
            // top-level event is not consulted.
            return null

        } ?: run {
            // Reached only when no post is attached. It uses the top-level event's square_l image,
            // or null if there is none.
            return attachment?.event?.images?.square_l
        }


    }

    // Follows the same order as currentMediaPath but returns a label. Nested post audio is not
    // matched here, and any unmatched case, including a top-level event alone or no attachment at
    // all, falls through to "img".
    val currentMediaType: String get() {
        attachment?.image?.let {
            return "img"
        }

        attachment?.video?.let {
            return "video"
        }
        attachment?.audio?.let {
            return "wav"
        }

        attachment?.post?.let {
            it.attachment?.image?.let { nextImage ->
                return "img"
            }

            it.attachment?.video?.let { nextVideo ->
                return "video"
            }
            it.attachment?.event?.let { nextEvent ->
                return "img"
            }
        }
        return "img"
    }

    // Only uuid is compared. Null or any non-EventData value is unequal, even when every other
    // field matches.
    override fun equals(other: Any?): Boolean {
        other?.let {
            if (other is EventData) {
                return this.uuid == other.uuid
            }
        }
        return false
    }

    // Derived from uuid alone, so it stays consistent with equals when other fields change.
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    // Joining is allowed for OpeningEvent and AlwaysOpenEvent. Upcoming and closed events return
    // false.
    fun isValidTimeJoinEvent(): Boolean {
        return when (getStatusEvent()) {
            is StatusEvent.OpeningEvent -> {
                true
            }
            is StatusEvent.AlwaysOpenEvent -> {
                true
            }
            else -> {
                false
            }
        }
    }

    // The clock is divided by 1000 so it is in seconds, the same unit as valid_from and valid_to.
    // Formatting is delegated to AppConstants, and the status strings are passed on through the
    // spread operator.
    open fun getValidTimeStr(localizeDay: String, localizeHour: String, localizeMinute: String, vararg eventStatus: String): String {
        val nowTime = System.currentTimeMillis() / 1000
        return AppConstants.getValidTimeExpiredStr(nowTime, valid_to, valid_from, localizeDay, localizeHour, localizeMinute, *eventStatus)
    }

    // The order of the branches decides the result. With now = 1000: valid_from 2000 gives
    // Upcoming; 500 to 1500 gives Opening; 500 with valid_to 0 gives AlwaysOpen; 500 to 800 gives
    // Closed. A valid_to of zero or less with a passed start is the only route to AlwaysOpen.
    fun getStatusEvent(): StatusEvent {
        var nowTime = System.currentTimeMillis() / 1000
        when {
            valid_from > nowTime -> {
                return StatusEvent.UpcomingEvent
            }

            nowTime <= valid_to && valid_from <= nowTime -> {
                return StatusEvent.OpeningEvent
            }

            valid_from <= nowTime && valid_to <= 0 -> {
                return StatusEvent.AlwaysOpenEvent
            }

            else -> {
                return StatusEvent.ClosedEvent
            }
        }
    }

    // Returns seconds until the start for an upcoming event and seconds until the end for an
    // opening one, otherwise 0. For example, now 1000 and valid_to 1600 gives 600. The clock is
    // read separately from getStatusEvent, and absoluteValue keeps the result non-negative if the
    // two readings straddle a boundary.
    fun getDurationStatusEvent(): Long {
        var nowTime = System.currentTimeMillis() / 1000
        return when (getStatusEvent()) {
            is StatusEvent.UpcomingEvent -> {
                (valid_from - nowTime).absoluteValue
            }
            is StatusEvent.OpeningEvent -> {
                (valid_to - nowTime).absoluteValue
            }
            else -> {
                0
            }
        }
    }

    // Sets only the background colour of view from the status; opening and always-open share cl16.
    fun getValidTimeRibbonStr(view: View, viewJoin: View, context: Context) {
        val eventStatus = getStatusEvent()
        when {
            eventStatus is StatusEvent.OpeningEvent -> {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.cl16))

            }
            eventStatus is StatusEvent.AlwaysOpenEvent -> {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.cl16))

            }

            eventStatus is StatusEvent.UpcomingEvent -> {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.cl20))
            }

            eventStatus is StatusEvent.ClosedEvent -> {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.cl8))
            }
        }

    }

    // The when expression has no else, so it compiles only because these four `is` cases cover
    // StatusEvent; adding a subtype makes this a compile error. The mapping matches the ribbon
    // colours.
    fun getValidStatusColorEvent(context: Context): Int {
        val eventStatus = getStatusEvent()
        return when (eventStatus) {
            is StatusEvent.OpeningEvent -> {
                ContextCompat.getColor(context, R.color.cl16)
            }
            is StatusEvent.AlwaysOpenEvent -> {
                ContextCompat.getColor(context, R.color.cl16)
            }

            is StatusEvent.UpcomingEvent -> {
                ContextCompat.getColor(context, R.color.cl20)
            }

            is StatusEvent.ClosedEvent -> {
                ContextCompat.getColor(context, R.color.cl8)
            }
        }
    }

    // Uses the same status-to-colour mapping for the text colour; a null view makes this a no-op.
    fun getValidTimeTextStr(view: AppCompatTextView?, context: Context) {
        val eventStatus = getStatusEvent()
        when {
            eventStatus is StatusEvent.OpeningEvent -> {
                view?.setTextColor(ContextCompat.getColor(context, R.color.cl16))

            }

            eventStatus is StatusEvent.AlwaysOpenEvent -> {
                view?.setTextColor(ContextCompat.getColor(context, R.color.cl16))

            }

            eventStatus is StatusEvent.ClosedEvent -> {
                view?.setTextColor(ContextCompat.getColor(context, R.color.cl8))
            }

            eventStatus is StatusEvent.UpcomingEvent -> {
                view?.setTextColor(ContextCompat.getColor(context, R.color.cl20))
            }
        }
    }

    // Without a prefix, always-open and opening both show lb_event_opening, unlike the overload
    // below.
    fun getValidTimeStatusStr(view: AppCompatTextView?, context: Context) {
        val eventStatus = getStatusEvent()
        when {
            eventStatus is StatusEvent.AlwaysOpenEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_opening)
            }

            eventStatus is StatusEvent.OpeningEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_opening)
            }

            eventStatus is StatusEvent.UpcomingEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_coming_soon)
            }
            eventStatus is StatusEvent.ClosedEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_close)
            }
        }
    }

    // Appends a space and then prefix after the label, for example an upcoming label followed by "
    // " and prefix. Always-open here uses its own lb_event_opening_always string.
    fun getValidTimeStatusStr(view: AppCompatTextView?, context: Context, prefix: String) {
        val eventStatus = getStatusEvent()
        when {
            eventStatus is StatusEvent.OpeningEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_opening) + " " + prefix
            }

            eventStatus is StatusEvent.AlwaysOpenEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_opening_always) + " " + prefix
            }

            eventStatus is StatusEvent.UpcomingEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_coming_soon) + " " + prefix
            }

            eventStatus is StatusEvent.ClosedEvent -> {
                view?.text = context.resources.getString(R.string.lb_event_close) + " " + prefix
            }
        }
    }

    // Passes the current time in seconds with both bounds to AppConstants, which works on the
    // given view.
    fun getValidTimeTagStr(view: View, context: Context) {
        val nowTime = System.currentTimeMillis() / 1000
        AppConstants.getValidTimeTagStr(view, nowTime, valid_to, valid_from)
    }

    // Does not look at the event's own status; the caller supplies duration in seconds, for
    // example from getDurationStatusEvent. 59 returns eventClosedStr, while 3600 is formatted by
    // CommonUtils with the localized unit words.
    fun getValidTimeStrWithDuration(duration: Long, eventClosedStr: String, localizeDay: String, localizeHour: String, localizeMinute: String): String {
        return if (duration < 60) {
            eventClosedStr
        } else {
            CommonUtils.calculateFormattedTime(duration, localizeDay, localizeHour, localizeMinute)
        }
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is a contract with createFromParcel. Each nullable object or Double is
    // preceded by 1 if present or 0 if null, and booleans are written as ints. Body fields such as
    // numbPost and isDefaultBindData are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(partner_id)
        out.writeString(partner_image)
        // Copying the var property into a local val lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val attachment = this.attachment
        if (attachment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attachment.writeToParcel(out, flags)
        }
        val gallery = this.gallery
        if (gallery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the items so the reader knows how many GalleryData
            // entries to consume.
            out.writeInt(gallery.size)
            gallery.forEach { nextGallery ->
                nextGallery.writeToParcel(out, flags)
            }

        }

        out.writeInt(if (isSpecialItem) 1 else 0)
        out.writeInt(if (isDisplaySeeMore) 1 else 0)
        val category = this.category
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }

        val lat = this.lat
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
        out.writeInt(can_vote)

        val lon = this.lon
        if (lon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lon)
        }
        out.writeInt(num_location)
        out.writeInt(num_voted)
        out.writeInt(can_checkin)
        out.writeInt(num_shared)
        out.writeInt(has_ranking)
        out.writeInt(num_comment)
        out.writeString(comment_url)
        // bg_color is non-null, so it is written without a flag; the reader depends on that.
        out.writeString(bg_color)
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how the Android Parcelable
         * mechanism locates it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventData> = object : Parcelable.Creator<EventData> {
            override fun createFromParcel(source: Parcel): EventData {

                val partner_id = source.readString()
                val partner_image = source.readString()
                // Each flag read mirrors a writeInt(0 or 1) in writeToParcel. Reading one field
                // out of order shifts every later read.
                val attachment: AttachmentData? = if (source.readInt() == 0) {
                    null
                } else {
                    AttachmentData.CREATOR.createFromParcel(source)
                }

                val galleryData = if (source.readInt() == 0) {
                    null
                } else {
                    val galleryDataSize = source.readInt()
                    mutableListOf<GalleryData>().also {
                        // Reads exactly the written count, each item consuming its own bytes in
                        // sequence.
                        repeat(galleryDataSize) { nextItem ->
                            it.add(GalleryData.CREATOR.createFromParcel(source))
                        }
                    }
                }

                // Any nonzero int is true, matching the 1/0 written for booleans.
                val isSpecialItem = source.readInt() != 0
                val isSeeMore = source.readInt() != 0
                val category: ThreadDataChild? = if (source.readInt() == 0) {
                    null
                } else {
                    ThreadDataChild.CREATOR.createFromParcel(source)
                }

                val lat: Double? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                }

                // canVote lies between lat and lon, in the same place writeToParcel puts it.
                val canVote = source.readInt()
                val lon: Double? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                }

                val numLocation = source.readInt()
                val numVoted = source.readInt()
                val canCheckin = source.readInt()
                val numShared = source.readInt()
                val hasRanking = source.readInt()
                val numComment = source.readInt()
                val commentUrl = source.readString()
                // The non-null assertion relies on writeToParcel always writing bg_color. A parcel
                // holding null at this position throws a NullPointerException.
                val bgColor = source.readString()!!

                // Arguments are positional, so they must follow the constructor's declared order;
                // isSeeMore fills isDisplaySeeMore. The new object starts with numbPost 0 and
                // isDefaultBindData true.
                return EventData(partner_id, partner_image, attachment, galleryData, isSpecialItem, isSeeMore,
                        category, lat, canVote, lon, numLocation, numVoted, canCheckin, numShared, hasRanking,
                        numComment, commentUrl, bgColor)
            }

            // Returns an array of nulls that the framework fills as it reads typed arrays.
            override fun newArray(size: Int): Array<EventData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
