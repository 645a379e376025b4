/*
 * Describes one ranked entry of an event, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and CREATOR
 * rebuilds the object by reading them back in that same sequence, so the two must change together.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TargetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventRankingData(
        @Expose
        @SerializedName("uuid")
        val uuid: String? = null,
        @Expose
        @SerializedName("attachment")
        val attachment: AttachmentData? = null,
        @Expose
        @SerializedName("ranking")
        val ranking: Int = 0,
        @Expose
        @SerializedName("owner")
        val owner: TargetData? = null,
        @Expose
        @SerializedName("num_comment")
        val numComment: Int  = 0,
        @Expose
        @SerializedName("num_share")
        var numShare: Int = 0,
        @Expose
        @SerializedName("num_voted")
        var num_voted: Int = 0,

        @Expose
        @SerializedName("is_voted")
        var is_voted: Int = 0,

        @Expose
        @SerializedName("gift")
        var gift: String? = null

) : CoreData() {

    /**
     * The write order here is the format that createFromParcel reads, so adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(uuid)

        // Nullable nested objects are preceded by a presence flag
        if (attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The attachment is written inline by its own writeToParcel, so AttachmentData.CREATOR
            // must read back exactly what it writes.
            attachment.writeToParcel(parcel, flags)
        }

        parcel.writeInt(ranking)
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
        // The counters go out as numComment, numShare, num_voted, is_voted, and the reads in
        // createFromParcel fill them in that order.
        parcel.writeInt(numComment)
        parcel.writeInt(numShare)
        parcel.writeInt(num_voted)
        parcel.writeInt(is_voted)
        parcel.writeString(gift)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventRankingData> = object : Parcelable.Creator<EventRankingData> {
            override fun createFromParcel(parcel: Parcel): EventRankingData {
                // Arguments are positional, so each read fills the constructor slot of the
                // matching write; the attachment test uses == 0 and the owner test uses != 0, and
                // both agree for the 0 or 1 flags written above.
                return EventRankingData(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else AttachmentData.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) TargetData.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EventRankingData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
