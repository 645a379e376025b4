/*
 * Models one conversation room from a listing response, with Gson filling the annotated fields
 * from snake_case JSON keys, while is_selected and isNormal have no JSON key. Rooms also travels
 * through Android Parcels: writeToParcel flattens every field in a fixed order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. Each
 * nullable number or object is preceded by a 0/1 presence flag so that null survives the round
 * trip.
 */
package app.deli.com.snapble.ui.main.frg_share.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TargetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rooms(
    @SerializedName("target_id")
    @Expose
    var targetId: String? = "",

    @SerializedName("target_type")
    @Expose
    var targetType: Int = 0,

    @SerializedName("is_pined")
    @Expose
    var isPined: Int? = 0,

    @SerializedName("is_muted")
    @Expose
    var isMuted: Int? = 0,

    @Expose
    @SerializedName("is_secret")
    var isSecret: Int? = 0,

    @Expose
    @SerializedName("num_unread")
    val numUnread: Int? = 0,

    @Expose
    @SerializedName("date_created")
    var dateCreated: Long? = 0,

    @Expose
    @SerializedName("priority")
    val priority: Long? = 0,

    @Expose
    @SerializedName("last_chat_time")
    val last_chat_time: Long? = 0,

    @Expose
    @SerializedName("last_message")
    val lastMessage: String? = "",

    @SerializedName("target")
    @Expose
    var target: TargetData? = null,

    var is_selected: Boolean = false,

    var isNormal: Boolean? = false,

    ) : CoreData() {
    /**
     * Reads in exactly the order writeToParcel writes; Kotlin evaluates arguments left to right,
     * so each flag readInt runs before its value read, e.g. ints 1,5 give isPined 5 and a lone 0
     * gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetId)
        parcel.writeInt(targetType)
        // A nullable value becomes flag 0 alone when null, or flag 1 followed by the value, e.g.
        // isPined 3 writes 1 then 3; reordering any block breaks the constructor's reads.
        if (isPined == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isPined!!)
        }
        if (isMuted == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isMuted!!)
        }
        if (isSecret == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isSecret!!)
        }
        if (numUnread == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(numUnread!!)
        }
        if (dateCreated == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(dateCreated!!)
        }
        if (priority == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(priority)
        }
        if (last_chat_time == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(last_chat_time)
        }
        parcel.writeString(lastMessage)
        // The target's bytes follow its flag and are read back by TargetData.CREATOR, so both
        // layouts must stay in step.
        if (target == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            target?.writeToParcel(parcel, flags)
        }
        // is_selected is non-null, so it is written as 1 or 0 with no presence flag, while
        // isNormal below gets a flag and then 1 or 0.
        parcel.writeInt(if (is_selected) 1 else 0)
        if (isNormal == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNormal!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Rooms> {
        override fun createFromParcel(parcel: Parcel): Rooms {
            return Rooms(parcel)
        }

        /**
         * Returns an all-null array for the caller to fill.
         */
        override fun newArray(size: Int): Array<Rooms?> {
            return arrayOfNulls(size)
        }
    }
}
