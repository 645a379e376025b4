/*
 * Models one notification parsed from JSON and lets it travel through an Android Parcel.
 * writeToParcel and the CREATOR must stay in lockstep. Both walk the eleven fields in declaration
 * order, and the optional target is preceded by an int flag. Adding or moving a field therefore
 * means changing both sides. getValidTimeStrWithDuration picks the text shown for a remaining
 * duration.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.util.CommonUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationData(
        @Expose @SerializedName("uuid")
        var notification_id: String? = null,
        @Expose @SerializedName("message")
        var message: String? = null,
        @Expose @SerializedName("target")
        var target: TargetNotificationData? = null,
        @Expose @SerializedName("images")
        var images: String? = null,
        @Expose @SerializedName("is_new")
        var is_new: Int = 0,
        @Expose @SerializedName("is_read")
        var is_read: Int = 0,
        @Expose @SerializedName("type")
        var type: Int = 0,
        @Expose @SerializedName("time")
        var time: Long = 0,
        @Expose @SerializedName("image")
        var image: String? = null,
        @Expose @SerializedName("title")
        var title: String? = null,
        @Expose @SerializedName("caption")
        var caption: String? = null
) : CoreData() {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NotificationData> = object : Parcelable.Creator<NotificationData> {
                        override fun createFromParcel(source: Parcel): NotificationData = NotificationData(
                                source.readString(),
                                source.readString(),
                                // a leading 0 marks a missing target
                                if (source.readInt() == 0) null else TargetNotificationData.CREATOR.createFromParcel(source),
                                source.readString(),
                                source.readInt(),
                                source.readInt(),
                                source.readInt(),
                                source.readLong(),
                                source.readString(),
                                source.readString(),
                                source.readString()
                        )
                        override fun newArray(size: Int): Array<NotificationData?> = arrayOfNulls(size)
                }
        }

        /**
         * Returns eventClosedStr when duration is below 60, including zero and negative values.
         * Otherwise it passes the duration and the localized unit labels to CommonUtils for
         * formatting. For example, 59 yields the closed text, while 60 is formatted.
         */
        fun getValidTimeStrWithDuration(duration: Long, eventClosedStr: String,
                                        localizeDay: String, localizeHour: String,
                                        localizeMinute: String): String {
                if (duration < 60) {
                        return eventClosedStr
                } else {
                        return CommonUtils.calculateFormattedTime(duration, localizeDay, localizeHour, localizeMinute)
                }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(notification_id)
                writeString(message)
                // A flag of 1 tells createFromParcel that the target's own fields follow. A flag
                // of 0 means none were written, so the reader must not try to consume them.
                if (target == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        // The target writes its fields inline into this same Parcel, so reading it
                        // back must happen at exactly this position. The !! is needed because
                        // target is a mutable var and cannot be smart-cast.
                        target!!.writeToParcel(dest, flags)
                }
                writeString(images)
                writeInt(is_new)
                writeInt(is_read)
                writeInt(type)
                writeLong(time)
                writeString(image)
                writeString(title)
                writeString(caption)
        }

}
